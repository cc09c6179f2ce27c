/*
 * Shows chat messages in a RecyclerView that always uses a vertical LinearLayoutManager and can be
 * told to swallow one touch gesture. While setAllowDispatcher(false) is in effect, a down event
 * reports an outside touch to the FooterTouchListener and the gesture is consumed without
 * scrolling. The flag turns back on at the end of that gesture.
 */
package com.galtavik.happy.module.chat.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import footer.FooterTouchListener;

public class MessageChatRecycleView extends RecyclerView {
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * True lets touches reach RecyclerView's own handling; every up or cancel event sets it back
     * to true.
     */
    private boolean isAllowDispatcher = true;
    private FooterTouchListener onFooterOutSideTouchListener;

    public MessageChatRecycleView(Context context) {
        super(context);
        init();
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!this.isAllowDispatcher && this.onFooterOutSideTouchListener != null) {
                    onFooterOutSideTouchListener.onOutsideTouch();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!this.isAllowDispatcher) {
                    this.isAllowDispatcher = true;
                }
                break;
        }
        // Trace with the flag off: down fires the listener and returns true without calling super,
        // and moves also return true; up first resets the flag, so super still receives the up
        // event and its result is returned.
        return (this.isAllowDispatcher && !super.onTouchEvent(e)) ? false : true;
    }

    public void setAllowDispatcher(boolean allowDispatcher) {
        isAllowDispatcher = allowDispatcher;
    }

    public void setTouchEventListener(FooterTouchListener listener) {
        onFooterOutSideTouchListener = listener;
    }
}
