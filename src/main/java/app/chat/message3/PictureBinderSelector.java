/*
 * Uses SendPictureHolder for an ImageMessage whose type is SentPicture, and ReceiverPictureHolder
 * for any other type value.
 */
package app.chat.message3;

import app.chat.message.MessageType;
import chat.item.ReceiverPictureHolder;
import chat.item.SendPictureHolder;
import itemtype.BinderSelector;
import app.message.ImageMessage;

/**
 * 图片条目选择器
 */

public final class PictureBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        ImageMessage message = (ImageMessage) item;
        return message.type == MessageType.SentPicture ?
                SendPictureHolder.class : ReceiverPictureHolder.class;
    }
}
