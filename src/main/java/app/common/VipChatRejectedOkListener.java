/*
 * OK-button handler for the dialog shown when a VIP chat is rejected.
 */
package app.common;

import android.view.View;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsEvents;

public final class VipChatRejectedOkListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final String firstParam;
    public final String secondParam;

    public VipChatRejectedOkListener(@NonNull String firstParam, @NonNull String secondParam,
                                     @NonNull androidx.appcompat.app.AlertDialog dialog) {
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The event name is fixed here; only its two parameters vary per dialog. Logging happens
        // before dismissal so every click is recorded.
        AnalyticsEvents.trackSourceTargetEvent("event_vip_chat_rejected_dialog_click_ok", firstParam, secondParam);
        dialog.dismiss();
    }
}
