/*
 * Styles the dialog window of live dialogs: subclasses call applyDialogStyle while building their
 * view, and it changes the window only when both the dialog and its window exist, otherwise doing
 * nothing.
 */
package com.galtavik.happy.module.live.fragment;

import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.DialogFragment;

import com.galtavik.happy.R;

/**
 * Base of the live dialogs shown over a call or a chat (SendGiftUnlockDialog): a dialog window
 * with a transparent background, no title bar and the app's dialog animation.
 */
public class BaseLiveDialogFragment extends DialogFragment {

    /** Called from onCreateView, before the content is set, where requestFeature still works. */
    public void applyDialogStyle() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Color 0 has zero alpha, so the default window background disappears and only the
            // dialog's own layout is drawn.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(1);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }
    }
}
