/*
 * Adds nothing to MineItemView beyond its constructors, so it inherits the horizontal, vertically
 * centred row setup as a type of its own.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The phone-binding row of the mine page: a row like the page's others, which the page only clicks.
 */
public class PhoneBindingItemView extends MineItemView {

    public PhoneBindingItemView(Context context) {
        super(context);
    }

    public PhoneBindingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
