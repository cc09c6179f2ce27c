/*
 * A TextView that draws its text in synthetic bold while selected and in normal weight otherwise,
 * by switching the paint's fake-bold flag each time setSelected runs.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context) {
        super(context);
    }
    
    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        getPaint().setFakeBoldText(isSelected);
    }
}
