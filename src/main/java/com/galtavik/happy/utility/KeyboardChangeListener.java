/*
 * Reports when the soft keyboard opens, closes or changes height, by comparing the window's
 * visible frame with the root view height on each global layout. It registers itself in its
 * constructor and keeps the last reported state so that it only notifies on changes.
 */
package com.galtavik.happy.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a view's window for the soft keyboard: on each layout pass it compares the visible
 * frame with the root view's height, and tells the listener when the keyboard opens (with its
 * height) or closes. The owner removes it from the view tree and clears view when done.
 */
public final class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /** Below this many pixels of covered window the keyboard counts as closed. */
    public static final int MIN_KEYBOARD_HEIGHT = 200;

    public View view;
    public KeyboardListener keyboardListener;
    public boolean keyboardOpen;
    public int keyboardHeight;

    public KeyboardChangeListener(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (view == null) {
            return;
        }
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        // Pixels hidden below the visible frame: a root height of 2400 with a visible bottom of
        // 1500 gives 900, an open keyboard, while a 130-pixel navigation bar alone stays under the
        // threshold.
        int covered = view.getRootView().getHeight() - visible.bottom;
        boolean open = covered > MIN_KEYBOARD_HEIGHT;
        // Skips layout passes that change nothing, but still reports a new height while the
        // keyboard is open, for example 900 to 1000.
        if (open == keyboardOpen && (!open || covered == keyboardHeight)) {
            return;
        }
        keyboardOpen = open;
        keyboardHeight = open ? covered : 0;
        if (keyboardListener != null) {
            keyboardListener.onKeyboardChange(keyboardHeight, open);
        }
    }

    public interface KeyboardListener {
        void onKeyboardChange(int keyboardHeight, boolean isOpen);
    }
}
