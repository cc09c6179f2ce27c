/*
 * Logs a close of type back for the complaint dialog when the back key is released.
 */
package com.galtavik.happy.module.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.analytics.AnalyticsEvents;

public final class FeedbackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // back key released
        if ((keyCode == 4) && event.getAction() == 1) {
            AnalyticsEvents.trackEventWithPairs("event_message_feedback_close", new String[][]{
                    {"type", "back"}
            });
        }
        // Returning false leaves the key unconsumed, so the dialog still handles back as usual;
        // checking only key-up logs one event per press.
        return false;
    }
}
