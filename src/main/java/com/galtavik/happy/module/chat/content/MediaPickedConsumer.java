/*
 * Receives the copied image path from CopyUriToFileFunction, hands it to the chat fragment behind
 * the dialog's listener, then closes the dialog.
 */
package com.galtavik.happy.module.chat.content;

import consumer.ValueConsumer;

public final class MediaPickedConsumer extends ValueConsumer<String> {
    public final PickMediaDialogFragment dialog;

    public MediaPickedConsumer(PickMediaDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(String path) throws Exception {
        int placeholder = PickMediaDialogFragment.PLACEHOLDER;
        PickMediaDialogFragment dialog = this.dialog;
        PickMediaDialogFragment.PickCallback callback = dialog.listener;
        // The listener must be a MessageFragmentSender, because any other PickCallback would fail
        // this cast.
        if (callback != null) {
            ((MiAbsMessageFragment.MessageFragmentSender) callback).fragment.onInputChanged(path);
        }

        // Dismissal happens even when no listener is set.
        dialog.dismissAllowingStateLoss();
    }
}
