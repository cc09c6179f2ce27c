package presenter;

import app.message.SignalMessage;

/**
 * An entry state for the signed-in user: status 0 shows the chat entry; the signal message is the
 * text an anchor sends when asking for the activity's gift.
 */
public abstract class EntryStateWithUser extends EntryData {

    public int status;

    public abstract SignalMessage getWebRtcSignalMessage();
}
