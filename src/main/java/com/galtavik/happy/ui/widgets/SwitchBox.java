/*
 * A Switch with one extra setter that skips the sliding animation.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch that can also be set without its sliding animation.
 */
public class SwitchBox extends Switch {

    public SwitchBox(Context context) {
        super(context);
    }

    public SwitchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        // setChecked starts the thumb moving; jumping the drawables to their current state
        // finishes that move at once. A checked-change listener still fires.
        jumpDrawablesToCurrentState();
    }
}
