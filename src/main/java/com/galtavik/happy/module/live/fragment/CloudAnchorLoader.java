/*
 * Runs as an RxJava Action that fetches account info for the anchor jids given to a
 * CloudAnchorsDialog. It reads the "extra_cloud_anchors" list from the dialog's arguments. When
 * that list is non-empty, it sends one account-service request for all of the jids with
 * ChatConfig.typeVoiceIndex as the action. The response goes to AccountInfoConsumer and any error
 * goes to IgnoreErrorConsumer.
 */
package com.galtavik.happy.module.live.fragment;

import android.os.Bundle;

import app.action.ChatConfig;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import io.reactivex.functions.Action;
import ui.gift.ApiExecutor;

import java.util.ArrayList;
import java.util.List;

public final class CloudAnchorLoader implements Action {

    public final CloudAnchorsDialog fragment;

    public CloudAnchorLoader(CloudAnchorsDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() throws Exception {
        final CloudAnchorsDialog fragment = this.fragment;
        Bundle args = fragment.getArguments();
        List<String> cloudAnchors = null;
        if (args == null) {
            // With no arguments the dialog is dismissed and cloudAnchors stays null, so no request
            // follows.
            fragment.dismissAllowingStateLoss();
        } else {
            ArrayList<String> anchors = args.getStringArrayList("extra_cloud_anchors");
            if (anchors != null && !anchors.isEmpty()) {
                cloudAnchors = anchors;
            }
        }
        if (cloudAnchors != null && !cloudAnchors.isEmpty()) {
            RequestParams params = new RequestParams();
            // All jids go as one String array under targetJid, so a single request covers the
            // whole list.
            params.put("targetJid", cloudAnchors.toArray(new String[cloudAnchors.size()]));
            params.put("action", ChatConfig.typeVoiceIndex);
            ApiExecutor.execute(ApiProvider.requestAccountService(params), new AccountInfoConsumer(fragment), new IgnoreErrorConsumer());
        }
    }
}
