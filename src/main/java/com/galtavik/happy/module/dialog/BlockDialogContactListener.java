/*
 * Click handler for the block dialog's contact button. It records a tracking event for the current
 * jid and an analytics event with account parameters, and opens nothing itself.
 */
package com.galtavik.happy.module.dialog;

import android.view.View;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import com.galtavik.happy.module.track.EventTracker;

public final class BlockDialogContactListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        EventTracker.track(SessionManager.getCurrentJid(), "block_dialog", "block");
        AnalyticsEvents.sendEvent("event_user_account_be_frozen_click_contact_zakzak", AnalyticsEvents.buildAccountParams());
    }
}
