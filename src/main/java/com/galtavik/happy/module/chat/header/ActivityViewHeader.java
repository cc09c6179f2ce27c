/*
 * Chat header variant that keeps the parent's layout and attribute handling but replaces its click
 * handling. A back tap is handed to a caller-supplied listener instead of finishing the activity.
 * Report taps are no longer acted on here.
 */
package com.galtavik.happy.module.chat.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ActivityViewHeader extends MessageChatHeader {
    private View.OnClickListener backClickListener;

    public ActivityViewHeader(Context context) {
        super(context);
    }

    /**
     * Overrides the parent completely, so the report button still calls this method but nothing
     * happens for it. setOnBackPressedListener must run before the first back tap.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == mChatHeaderBinding.backButton.getId()) {
            backClickListener.onClick(v);
        }
    }

    public void setOnBackPressedListener(View.OnClickListener listener) {
        this.backClickListener = listener;
    }

    public ActivityViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
