/*
 * Income screen. It records a page-show event and then, for a logged-in user, issues the same
 * account service request as the chat-time screen. The difference is that the result goes to an
 * IncomeCallback registered through addCallback.
 */
package com.galtavik.happy.module.mine;

import account.SessionManager;

import app.analytics.AnalyticsEvents;

import app.databinding.QuadTextBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.action.ChatConfig;

import com.trello.rxlifecycle3.LifecycleTransformer;
public class MiIncomeActivity
        extends MiVideoChatActivity<QuadTextBinding> {

    @Override
    public final void init() {
        AnalyticsEvents.trackSimpleEvent("event_me_income_show");
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // Without user info, no loading indicator is shown and no request is sent.
        if (userInfo != null) {
            showLoading(true);
            RequestParams params = RequestParams.create()
                    .put("targetJid", new String[]{userInfo.jid})
                    .put("action", ChatConfig.typePictureIndex);
            // Binding until destroy ties the request to the activity lifetime, so its subscription
            // ends when the activity is destroyed.
            LifecycleTransformer anchor = bindUntilDestroy();
            IncomeCallback callback = new IncomeCallback(this);
            addCallback(callback);
            ApiProvider.requestAccountService(anchor, params, callback);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_income;
    }
}
