package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The manager-messages row of the mine page: a row like the page's others, which the page only clicks.
 */
public class MgrMsgItemView extends MineItemView {

    public MgrMsgItemView(Context context) {
        super(context);
    }

    public MgrMsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
