/*
 * Adds a thin line near the top of the bottom navigation bar, drawn over the base drawing. The
 * stroke width comes from a dimension resource, and the line's length is the width recorded at
 * each size change.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.galtavik.happy.R;

public class EnhanceBottomNavigationViewEx extends BottomNavigationViewEx {

    private Paint linePaint;

    private int width, height;
    private int lineHeight;

    public EnhanceBottomNavigationViewEx(Context context) {
        super(context);
        init();
    }

    public EnhanceBottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EnhanceBottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Without this, the framework skips onDraw for this view group and the line would never
        // appear.
        setWillNotDraw(false);
        lineHeight = getResources().getDimensionPixelOffset(R.dimen.bottom_tab_line_height);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#0D342323"));
        linePaint.setStrokeWidth(lineHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Drawn after super so it sits over the navigation content; width stays 0 until
        // onSizeChanged has run.
        canvas.drawLine(0, lineHeight / 2, width, lineHeight, linePaint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored so onDraw uses the current width after every resize.
        width = getWidth();
        height = getHeight();
    }
}
