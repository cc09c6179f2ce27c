/*
 * Sends a prop through the VideoChatFragment's presenter when a result arrives, passing the call
 * sid and the call source, or an empty source when there is no call. If a gift message is pending,
 * it is then flagged as replied both on the pending object and in its stored message.
 */
package com.galtavik.happy.module.live.fragment;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.Callback;

public final class VideoCallEndCallback implements Callback {

    public final VideoChatFragment fragment;
    public final VCProto.VPBProp prop;

    public VideoCallEndCallback(VideoChatFragment fragment, VCProto.VPBProp prop) {
        this.fragment = fragment;
        this.prop = prop;
    }

    @Override
    public final void onResult(Object info) {
        VideoChatFragment fragment = this.fragment;
        fragment.presenter.sendProp(prop, fragment.getCallSid(), fragment.call != null ? fragment.call.getCallSource() : "");
        if (fragment.pendingGiftMessage != null) {
            fragment.pendingGiftMessage.reply = true;
            Message message = fragment.pendingGiftMessage.getMessage();
            // The flag is set on the stored Message and saved with updateEntity, so it persists
            // beyond the in-memory pending object.
            message.setValueForKey(true, "message-reply");
            DaoCore.updateEntity(message);
        }
    }
}
