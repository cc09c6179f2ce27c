/*
 * Chat message model that identifies a message by entity id plus type. It lazily loads and caches
 * the stored Message for that id, and carries send and read state plus ordering.
 */
package app.chat.message;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;

import conversation.Conversation;

public class MessageItem {
    // pk
    public String entityId = null;

    public MessageType type = MessageType.Nil;

    public SendStatus status = SendStatus.Nil;

    public long sequence = -1;

    public boolean read = false;
    public boolean sent = false;

    public Conversation thread;

    public Message cachedMessage = null;

    /**
     * Fetches on the first call only. A null entityId returns null and retries on the next call. A
     * later entityId change still returns the old cached message.
     */
    public final Message getMessage() {
        if (cachedMessage == null) {
            cachedMessage = entityId == null ? null : DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, entityId);
        }
        return cachedMessage;
    }

    public long lastUpdated = 0;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MessageItem item = (MessageItem) other;
        // Equality and hash both use only entityId and type, so changing either while the item
        // sits in a hash set or map loses it.
        final boolean sameEntity = entityId != null ? entityId.equals(item.entityId) : item.entityId == null;
        return sameEntity && type == item.type;
    }

    @Override
    public final int hashCode() {
        int result = entityId != null ? entityId.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

}
