/*
 * Chat-time screen. init bolds the right-hand text of the four item rows. If a user is logged in,
 * it shows loading and queries the account service for that user's own jid with the
 * ChatConfig.typePictureIndex action. The result goes to a ChatTimeCallback registered through
 * addCallback.
 */
package com.galtavik.happy.module.mine;

import account.SessionManager;

import app.action.ChatConfig;

import app.databinding.UserItemsBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import com.trello.rxlifecycle3.LifecycleTransformer;
/**
 * 聊天时长
 */
public class MiChatTimeActivity extends MiVideoChatActivity<UserItemsBinding> {

    @Override
    public final void init() {
        binding.userItemFirst.getRightTextView().getPaint().setFakeBoldText(true);
        binding.userItemFourth.getRightTextView().getPaint().setFakeBoldText(true);
        binding.userItemSecond.getRightTextView().getPaint().setFakeBoldText(true);
        binding.userItemThird.getRightTextView().getPaint().setFakeBoldText(true);
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // With no user info there is no request, and the loading state is never shown.
        if (userInfo != null) {
            showLoading(true);
            // The target jid is sent as a one-element array that holds the current user's own jid.
            RequestParams params = RequestParams.create()
                    .put("targetJid", new String[]{userInfo.jid})
                    .put("action", ChatConfig.typePictureIndex);
            // The transformer ends the request's subscription when the activity is destroyed.
            LifecycleTransformer anchor = bindUntilDestroy();
            ChatTimeCallback callback = new ChatTimeCallback(this);
            addCallback(callback);
            ApiProvider.requestAccountService(anchor, params, callback);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chat_time;
    }
}
