/*
 * Submits a complaint when clicked. It disables submit and shows loading on the ComplainDialog,
 * then sends one complain request. The request is built from the dialog's target jid, mode,
 * selected tag and trimmed input text, plus this listener's jid and type, and
 * ComplainResultCallback handles the reply.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.FlexboxFormBinding;

import android.view.View;

import com.galtavik.happy.module.api.ApiProvider;

public final class ComplainSubmitListener implements View.OnClickListener {
    public final ComplainDialog dialog;

    public final String jid;
    public final long type;

    public ComplainSubmitListener(ComplainDialog dialog, String jid, long type) {
        this.dialog = dialog;
        this.jid = jid;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        final ComplainDialog dialog = this.dialog;
        final String jid = this.jid;

        // Disabling submit first blocks a second request while this one is pending;
        // ComplainResultCallback enables it again only on failure.
        dialog.setSubmitEnabled(false);
        dialog.showLoading(false);

        ApiProvider.requestComplain(
                dialog.targetJid,
                dialog.complainMode,
                (String) dialog.selectedTag.getTag(),
                ((FlexboxFormBinding) dialog.binding).inputField.getText().toString().trim(),
                jid, (int) type, new ComplainResultCallback(dialog));
    }
}
