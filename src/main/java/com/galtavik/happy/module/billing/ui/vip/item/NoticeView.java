/*
 * Shows a static notice by inflating vip_notice_view through BaseView; init and bindData are
 * empty, so the MessageItem is ignored and all content comes from the layout.
 */
package com.galtavik.happy.module.billing.ui.vip.item;

import app.chat.message.MessageItem;
import app.databinding.TextBinding;

import android.content.Context;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.vip.BaseView;

public class NoticeView extends BaseView<TextBinding, MessageItem> {

    public NoticeView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.vip_notice_view;
    }

    @Override
    public void init() {
    }

    @Override
    public void bindData(MessageItem messageItem) {
    }
}
