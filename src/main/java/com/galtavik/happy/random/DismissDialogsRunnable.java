/*
 * Closes whichever of the fragment's four dialogs is showing: the renewal callback, mainDialog,
 * reportDialog and rechargeDialog. Each is checked for null and visibility first. An
 * IllegalArgumentException from one dismissal is swallowed, so the dialogs after it are still
 * checked and closed.
 */
package com.galtavik.happy.random;

/**
 * Runnable to dismiss various dialog and popup
 */
public final class DismissDialogsRunnable implements Runnable {
    public final QuickMatchFragment2 fragment;

    public DismissDialogsRunnable(QuickMatchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.callback != null && fragment.callback.getDialog() != null && fragment.callback.getDialog().isShowing()) {
            try {
                // Allowing state loss lets this dismissal go ahead even after the fragment's state
                // has been saved.
                fragment.callback.dismissAllowingStateLoss();
            } catch (IllegalArgumentException e) {
            }
        }
        if (fragment.mainDialog != null && fragment.mainDialog.isShowing()) {
            try {
                fragment.mainDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
        if (fragment.reportDialog != null && fragment.reportDialog.getDialog() != null && fragment.reportDialog.getDialog().isShowing()) {
            try {
                fragment.reportDialog.dismissAllowingStateLoss();
            } catch (IllegalArgumentException e) {
            }
        }
        if (fragment.rechargeDialog != null && fragment.rechargeDialog.isShowing()) {
            try {
                fragment.rechargeDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
    }
}
