package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The online-status row of the mine page: a row like the page's others, which the page only clicks.
 */
public class StatusItemView extends MineItemView {

    public StatusItemView(Context context) {
        super(context);
    }

    public StatusItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
