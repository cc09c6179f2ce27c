/*
 * BaseView subclass for a settings row: getBindLayout names the row layout, and bindData writes
 * the given String into the textView of mDataBinding, the binding held by the base class.
 */
package com.galtavik.happy.module.setting.adapter;

import android.content.Context;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.vip.BaseView;

import app.databinding.SettingItemBinding;

public class SettingItemView extends BaseView<SettingItemBinding,String> {
    public SettingItemView(Context context) {
        super(context);
    }


    @Override
    public int getBindLayout() {
        return R.layout.item_setting_view;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(String bean) {
        mDataBinding.textView.setText(bean);
    }

}
