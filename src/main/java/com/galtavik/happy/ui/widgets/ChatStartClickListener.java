/*
 * Click listener for the work info dialog's chat action. It starts MiMessageChatActivity with the
 * JID taken from AppConfig as the TARGET_JID extra, then dismisses the dialog.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galtavik.happy.module.chat.MiMessageChatActivity;

import config.AppConfig;

public final class ChatStartClickListener implements View.OnClickListener {
    public final WorkInfoDialog dialog;

    public ChatStartClickListener(WorkInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        BaseDialog workInfoDialog = this.dialog;
        Context context = workInfoDialog.context;
        String jid = AppConfig.instance.getJid();
        int mode = MiMessageChatActivity.DEFAULT_MODE;
        Intent intent = new Intent(context, MiMessageChatActivity.class);
        intent.putExtra("TARGET_JID", jid);
        intent.putExtra("SOURCE", "");
        // The activity is started from the dialog's context before the dialog is dismissed.
        context.startActivity(intent);
        workInfoDialog.dismiss();
    }
}
