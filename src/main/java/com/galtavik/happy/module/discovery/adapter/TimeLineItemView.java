/*
 * A plain view that inflates the time-line item layout into itself at construction and passes a
 * string to that layout's binding through bindData.
 */
package com.galtavik.happy.module.discovery.adapter;

import app.databinding.FrameTextBinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

public class TimeLineItemView extends FrameLayout {

    private FrameTextBinding2 mBinding;

    public TimeLineItemView(Context context) {
        super(context);
        init();
    }

    public void bindData(String text) {
        mBinding.setText(text);
    }

    /**
     * Attaches the inflated layout to this view; the constructor runs it before any bindData call.
     */
    public void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_time_line, this, true);
    }

}
