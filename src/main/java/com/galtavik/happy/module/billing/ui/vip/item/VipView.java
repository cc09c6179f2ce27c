/*
 * Inflates view_vip and, in bindData, sets the layout's text binding to the avatar URL from
 * n_2.x(), ignoring the MessageItem argument; init does nothing.
 */
package com.galtavik.happy.module.billing.ui.vip.item;

import app.chat.message.MessageItem;
import app.databinding.TextBinding;

import android.content.Context;

import androidx.activity.n_2;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.vip.BaseView;

public class VipView extends BaseView<TextBinding, MessageItem> {

    public VipView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_vip;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(MessageItem messageItem) {
        ((TextBinding) this.mDataBinding).setText(n_2.x().getAvatarURL());
    }
}
