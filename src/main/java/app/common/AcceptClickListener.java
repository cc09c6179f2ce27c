/*
 * Click handler for a dialog's accept button. A click logs an analytics event with the two stored
 * parameters, reports true to an optional callback, then dismisses the dialog.
 */
package app.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.AnalyticsEvents;

import com.galtavik.happy.utility.MainInfoListener;

public final class AcceptClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final MainInfoListener callback;
    public final String eventName;
    public final String firstParam;
    public final String secondParam;

    public AcceptClickListener(@NonNull String eventName, @NonNull String firstParam, @NonNull String secondParam,
                               @Nullable MainInfoListener callback, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        this.eventName = eventName;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.trackSourceTargetEvent(eventName, firstParam, secondParam);
        if (callback != null) {
            // A null callback is allowed; the event is still logged and the dialog still closes.
            callback.onResult(true);
        }
        // Dismissal comes last, so the callback runs while the dialog is still showing.
        dialog.dismiss();
    }
}
