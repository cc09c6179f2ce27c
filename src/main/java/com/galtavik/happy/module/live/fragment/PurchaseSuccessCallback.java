/*
 * Sends the prop chosen in PropPurchaseClickListener through the fragment's presenter, with the
 * call sid and the call source (empty when there is no call). It then marks the pending gift
 * message as replied, both on the ChatMessage and under the message-reply key of its stored
 * Message. With no pending message, only the prop is sent.
 */
package com.galtavik.happy.module.live.fragment;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import com.galtavik.happy.utility.Callback;
import app.message.ChatMessage;

public final class PurchaseSuccessCallback implements Callback<Void> {
    public final PropPurchaseClickListener listener;

    public PurchaseSuccessCallback(PropPurchaseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Void result) {
        this.listener.fragment.presenter.sendProp(this.listener.prop, this.listener.fragment.getCallSid(), this.listener.fragment.call == null ? "" : this.listener.fragment.call.getCallSource());
        final ChatMessage m = this.listener.fragment.pendingGiftMessage;
        if (m != null) {
            m.reply = true;
            Message message = m.getMessage();
            message.setValueForKey(Boolean.TRUE, "message-reply");
            DaoCore.updateEntity(message);
        }

    }
}
