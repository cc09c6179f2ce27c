/*
 * ScrollView that calls an optional TouchCallback whenever it checks whether to intercept a touch,
 * then scrolls exactly as a plain ScrollView would.
 */
package com.galtavik.happy.module.paymenthistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TouchDispatchScrollView extends ScrollView {
    private TouchCallback callback;

    public TouchDispatchScrollView(Context context) {
        super(context);
    }

    public TouchDispatchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDispatchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.callback = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callback != null) {
            callback.onDispatchTouch();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setCallback(TouchCallback callback) {
        this.callback = callback;
    }

    public interface TouchCallback {
        void onDispatchTouch();
    }
}
