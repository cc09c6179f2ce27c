/*
 * Returns the received video-call holder for every item; an item that is not a StoryCallMessage
 * fails the cast first.
 */
package app.chat.message3;

import chat.holder.ReceiverVideoCallHolder;
import app.message.StoryCallMessage;
import itemtype.BinderSelector;

/**
 * A story call is only ever received.
 */
public final class VideoCallInfoBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        StoryCallMessage message = (StoryCallMessage) item;
        return ReceiverVideoCallHolder.class;
    }
}
