/*
 * Dismisses one PopupWindow when run and ignores an IllegalArgumentException from the dismissal,
 * so the popup can be closed as a posted, deferred task.
 */
package com.galtavik.happy.random;

import android.widget.PopupWindow;

/**
 * Runnable to dismiss a popup.
 */
public final class DismissPopupRunnable implements Runnable {
    public final PopupWindow popup;

    public DismissPopupRunnable(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        try {
            popup.dismiss();
        } catch (IllegalArgumentException e) {
        }
    }
}
