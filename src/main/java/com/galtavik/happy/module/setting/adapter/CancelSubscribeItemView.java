/*
 * BaseView subclass that supplies the cancel-subscription item layout through getBindLayout and is
 * typed for String data; its init and bindData bodies are empty.
 */
package com.galtavik.happy.module.setting.adapter;

import android.content.Context;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.vip.BaseView;

import app.databinding.BaseThumbItemBinding;

public class CancelSubscribeItemView extends BaseView<BaseThumbItemBinding, String> {
    public CancelSubscribeItemView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.item_cancel_subscribe;
    }

    @Override
    public void bindData(String bean) {

    }

    @Override
    public void init() {

    }
}
