/*
 * Handles a click on a blocked user's name. It creates a fresh UnblockDialog, stores it on the
 * owning MiBlackListActivity, wires its two buttons and shows it. It then sends an analytics event
 * with the current jid and the target jid. The secondary button leads to request, which registers
 * an UnblockCallback on the activity and sends the unblock call for the user's entity ID, bound to
 * the activity's lifetime.
 */
package com.galtavik.happy.module.setting;

import android.view.View;

import co.weldania.core.dao.User;

import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.dialog.DelegatingClickListener;
import com.galtavik.happy.module.dialog.DismissClickListener;
import com.galtavik.happy.module.dialog.UnblockDialog;

import app.analytics.AnalyticsEvents;
import blacklist.UnblockCallback;
import app.params.EventParams;
import account.SessionManager;

public final class UnblockClickListener implements View.OnClickListener {
    public final MiBlackListActivity.BlockedUserHolder holder;
    public final User user;

    public UnblockClickListener(MiBlackListActivity.BlockedUserHolder holder, User user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        MiBlackListActivity activity = holder.factory.activity;
        // Each click builds a new dialog and overwrites the activity's field, and the local
        // variable reads it back from that field.
        activity.unblockDialog = new UnblockDialog(activity);
        UnblockDialog dialog = holder.factory.activity.unblockDialog;
        // The entity ID is read when the confirm button is pressed, not when the dialog opens.
        View.OnClickListener confirmListener = v -> {
            request(holder.factory.activity, user.getEntityID());
        };
        // primaryText only dismisses the dialog; secondaryText is the confirm path that sends the
        // unblock request.
        dialog.binding.primaryText.setOnClickListener(new DismissClickListener(dialog.dialog));
        dialog.binding.secondaryText.setOnClickListener(new DelegatingClickListener(confirmListener));
        holder.factory.activity.unblockDialog.show();

        String target_jid = user.getEntityID();
        EventParams eventParams = AnalyticsEvents.newCommonParams();
        eventParams.put("jid", SessionManager.getCurrentJid());
        eventParams.put("target_jid", target_jid);
        AnalyticsEvents.sendEvent("event_block_list_unblock_dialog_show", eventParams);
    }

    private void request(MiBlackListActivity activity, String userId) {
        UnblockCallback callback = new UnblockCallback(activity, userId);
        activity.addCallback(callback);
        ApiHelper.unblockUser(activity.bindUntilDestroy(), userId, callback);
    }
}
