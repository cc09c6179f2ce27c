/*
 * Adds no behaviour beyond FrameLayout; it provides the two constructors needed to create it in
 * code and from inflated layouts.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The private-chat panel of the call screen, holding the views its layout gives it; the screen
 * only shows and hides it.
 */
public class PrivateChatView extends FrameLayout {

    public PrivateChatView(Context context) {
        super(context);
    }

    public PrivateChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
