/*
 * Base row of the mine page. It sets horizontal orientation and vertical centring in code, so
 * subclasses and layouts get them without any attributes.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * One row of the mine page (payment, coins, wallet, account, settings...): a horizontal row,
 * centred vertically, that the layout fills with its icon and title; the page only clicks it.
 */
public class MineItemView extends LinearLayout {

    public MineItemView(Context context) {
        // Chains to the two-argument constructor so both ways of creating the row set orientation
        // and gravity.
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
