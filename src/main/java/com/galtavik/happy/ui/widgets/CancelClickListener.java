/*
 * Fires a visitor-dialog cancel analytics event, then closes the dialog it was built with.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

import app.analytics.AnalyticsEvents;

public final class CancelClickListener implements View.OnClickListener {
    public final VisitorDialog visitorDialog;

    public CancelClickListener(VisitorDialog visitorDialog) {
        this.visitorDialog = visitorDialog;
    }

    @Override
    public void onClick(View v) {
        // The event is recorded before dismissal, so it is logged even though the dialog goes away
        // in the same click.
        AnalyticsEvents.trackSimpleEvent("event_details_visitor_dialog_cancel");
        visitorDialog.dismiss();
    }
}
