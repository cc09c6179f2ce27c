/*
 * Click handler that, unless the session is blocked, opens the countdown offer screen with no
 * transition animation and records an analytics event.
 */
package com.galtavik.happy.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import com.galtavik.happy.module.dialog.MiCountDownActivity;

public final class CountDownOpenListener implements View.OnClickListener {
    public final Context context;

    /**
     * The context must be an Activity, since onClick casts it.
     */
    public CountDownOpenListener(Context context) {this.context = context;}

    @Override
    public void onClick(View v) {
        if (!SessionManager.isBlocked()) {
            MiCountDownActivity.launch((Activity) context, false);
            ((Activity) context).overridePendingTransition(0, 0);
            AnalyticsEvents.trackSimpleEvent("event_limited_time_offer_button_click");
        }
    }
}
