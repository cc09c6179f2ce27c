/*
 * Maps a video chat invite to SendInviteVideoChatItem when its type is SentInviteVideoChat. Every
 * other type value gets ReceiverInviteVideoChatItem.
 */
package app.chat.message3;

import app.chat.message.MessageType;
import invite.ReceiverInviteVideoChatItem;
import invite.SendInviteVideoChatItem;
import itemtype.BinderSelector;
import app.message.InviteVideoChatMessage;

public final class InviteVideoChatBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        InviteVideoChatMessage message = (InviteVideoChatMessage) item;
        return message.type == MessageType.SentInviteVideoChat ?
                SendInviteVideoChatItem.class : ReceiverInviteVideoChatItem.class;
    }
}
