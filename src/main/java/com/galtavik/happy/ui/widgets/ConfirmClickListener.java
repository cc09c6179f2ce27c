/*
 * Handles the confirm button of a VisitorDialog: it logs a confirm analytics event, runs the
 * wrapped action, and only then closes the dialog.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

import app.analytics.AnalyticsEvents;


public final class ConfirmClickListener implements View.OnClickListener {

    public final VisitorDialog visitorDialog;
    public final View.OnClickListener listener;

    public ConfirmClickListener(VisitorDialog visitorDialog, View.OnClickListener listener) {
        this.visitorDialog = visitorDialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.trackSimpleEvent("event_details_visitor_dialog_confirm");
        // The wrapped listener runs while the dialog is still showing; if it throws, the dismiss
        // below is skipped.
        listener.onClick(v);
        visitorDialog.dismiss();
    }
}
