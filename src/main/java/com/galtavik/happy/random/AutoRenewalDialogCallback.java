/*
 * Holds the AutoRenewTimer given at construction in a final field; the class body declares nothing
 * else.
 */
package com.galtavik.happy.random;

/**
 * The auto-renewal dialog's listener: the timer (controller) whose fragment the dialog's yes and
 * no buttons act on.
 */
public class AutoRenewalDialogCallback implements YesNoDialogFragment.DialogCallback {
    public final AutoRenewTimer controller;

    public AutoRenewalDialogCallback(AutoRenewTimer controller) {
        this.controller = controller;
    }
}
