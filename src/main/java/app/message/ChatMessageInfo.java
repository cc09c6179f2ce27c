package app.message;

import app.chat.message.MessageMetadata;

public final class ChatMessageInfo extends MessageMetadata {

    public boolean expired = false;
    /**
     * Starts unexpired, and -1 marks no start time.
     */
    public long startTime = -1L;
    /** Set while AudioPlayer plays this voice message. */
    public boolean playing = false;
    public long audioLength;
    public boolean played;
    public String audioUrl;

}
