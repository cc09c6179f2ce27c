/*
 * A selectable payment method bound by UpiItemBinder. key is fixed at construction, while
 * selected, label and icon are set later and read at bind time.
 */
package com.galtavik.happy.module.billing.ui.intent;

import android.graphics.drawable.Drawable;

public final class PaymentOption {

    public final String key;
    public boolean selected;
    public String label;
    public Drawable icon;

    public PaymentOption(String key, boolean selected) {
        this.key = key;
        this.selected = selected;
    }
}
