/*
 * Builds the state from an ActivityResponse (its status, the chat icon and tip, and the mode) and
 * turns the tip into a signal message on demand.
 */
package presenter;

import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.message.SignalMessage;

/**
 * An entry state for the signed-in user: status 0 shows the chat entry; the signal message is the
 * text an anchor sends when asking for the activity's gift (the chat entry's tip).
 */
public abstract class EntryStateWithUser extends EntryData {

    public int status;

    public EntryStateWithUser() {
    }

    /** The response's status, its chat entry's icon and tip, and mode 1 when it has a result page. */
    public EntryStateWithUser(VCProto.ActivityResponse msg) {
        status = msg.status;
        // Without chat entry info, url and text stay null, and getWebRtcSignalMessage then returns
        // null.
        if (msg.chatEntryInfo != null) {
            url = msg.chatEntryInfo.entryIcon;
            text = msg.chatEntryInfo.entryTip;
        }
        // Example: a main entry whose resultPageUrl is non-empty gives mode 1. A missing main
        // entry or an empty URL gives 0.
        mode = msg.mainEntryInfo != null && !TextUtils.isEmpty(msg.mainEntryInfo.resultPageUrl) ? 1 : 0;
    }

    /** The chat entry's tip as the message sent with a gift demand; null without one. */
    public SignalMessage getWebRtcSignalMessage() {
        if (text == null) {
            return null;
        }
        // A new message is built on each call, and only its content is set.
        SignalMessage message = new SignalMessage();
        message.content = text;
        return message;
    }
}
