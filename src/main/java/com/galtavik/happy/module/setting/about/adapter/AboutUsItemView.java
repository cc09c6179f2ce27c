/*
 * Row view for the About list: it inflates one text layout into itself when constructed, and
 * callers set its label with bindData.
 */
package com.galtavik.happy.module.setting.about.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

import app.databinding.SingleTextBinding5;

public class AboutUsItemView extends FrameLayout {

    private SingleTextBinding5 mBinding;

    public AboutUsItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Passing this as the parent with attachToRoot true places the inflated layout inside this
        // FrameLayout, so mBinding is set before any bindData call.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_about_us_view, this, true);
    }

    public void bindData(String text) {
        mBinding.textView.setText(text);
    }
}
