/*
 * Adapts the platform switch's checked-change callback so that listeners receive this
 * SwitchButton, already typed; both constructors simply defer to Switch.
 */
package com.galtavik.happy.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch whose listener is told the switch and its new state.
 */
public class SwitchButton extends Switch {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The lambda ignores the platform's button argument and passes this, which is the same view;
     * null clears the platform listener.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> listener.onCheckedChanged(this, isChecked));
    }
}
