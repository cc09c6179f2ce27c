/*
 * Handles the reply to a complaint submission for one ComplainDialogFragment, and keeps the tag
 * id, tag text and description so the outcome can be logged. Both outcomes log a close of type
 * submit, call finishHost, dismiss the dialog and log the result. Failure also shows a toast.
 * Success also hides the feedback bar of the listener's fragment and removes that fragment's
 * feedback key from the shared sent set.
 */
package com.galtavik.happy.module.dialog;

import android.widget.Toast;

import app.analytics.AnalyticsEvents;
import app.chat.FragmentConsumer;
import app.chat.MessageContentFragment;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class ComplainSubmitCallback implements ApiCallback {
    public final ComplainDialogFragment dialog;
    public final String labelId;
    public final String label;
    public final String description;

    public ComplainSubmitCallback(ComplainDialogFragment dialog, String labelId, String label, String description) {
        this.dialog = dialog;
        this.labelId = labelId;
        this.label = label;
        this.description = description;
    }

    @Override
    public final void onFail(String error) {
        AnalyticsEvents.trackEventWithPairs("event_message_feedback_close", new String[][]{
                {"type", "submit"}
        });

        dialog.finishHost();
        // dismissAllowingStateLoss avoids the exception that plain dismiss throws once the host's
        // state is saved, which a late reply can run into.
        dialog.dismissAllowingStateLoss();

        if (dialog.listener != null) {
            FragmentConsumer consumer = (FragmentConsumer) dialog.listener;
        }

        // Uses the application instance as context, because the dialog has just been dismissed.
        Toast.makeText(MiApp.instance, R.string.submit_fail, Toast.LENGTH_LONG).show();

        ComplainDialogFragment.submitResult(dialog, false, labelId, label, description);
    }

    @Override
    public final void onSuccess(Object o) {
        VCProto.ComplainResponse response = (VCProto.ComplainResponse) o;
        AnalyticsEvents.trackEventWithPairs("event_message_feedback_close", new String[][]{
                {"type", "submit"}
        });

        dialog.finishHost();
        dialog.dismissAllowingStateLoss();

        // listener is null after the dialog's onDestroy; in that case the fragment is left
        // untouched.
        if (dialog.listener != null) {
            FragmentConsumer consumer = (FragmentConsumer) dialog.listener;
            consumer.fragment.showFeedbackBar(false);
            MessageContentFragment.sentFeedbackKeys.remove(consumer.fragment.getFeedbackKey());
        }

        ComplainDialogFragment.submitResult(dialog, true, labelId, label, description);
    }
}
