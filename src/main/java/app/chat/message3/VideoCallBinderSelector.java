/*
 * Picks SendVideoCallItem for a VideoCallMessage typed SentVideoCall, and ReceiverVideoCallItem
 * for any other type value.
 */
package app.chat.message3;

import app.chat.message.MessageType;
import itemtype.BinderSelector;
import app.message.VideoCallMessage;
import videocall.ReceiverVideoCallItem;
import videocall.SendVideoCallItem;

public final class VideoCallBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        VideoCallMessage message = (VideoCallMessage) item;
        return message.type == MessageType.SentVideoCall ?
                SendVideoCallItem.class : ReceiverVideoCallItem.class;
    }
}
