package badge;

import android.database.Cursor;

import co.weldania.core.dao.DaoCore;

import com.galtavik.happy.module.messages.MessagesFragment;

/**
 * The unread-messages badge: the number of unread stored messages (the conversation list's own
 * count), handed to the screen showing the badge after every change of the lists.
 */
public final class ConversationBadge {
    public static ConversationBadge instance;
    public MessagesFragment.UnreadCountListener listener;
    public int unreadCount;

    public static synchronized ConversationBadge getInstance() {
        if (instance == null) {
            instance = new ConversationBadge();
        }
        return instance;
    }

    public void refreshBadge() {
        Cursor cursor = DaoCore.daoSession.getDatabase().rawQuery(
                "select count(*) from MESSAGE where MESSAGE.TYPE NOT IN (46) AND (IS_READ is not 1)", null);
        try {
            unreadCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
        if (listener != null) {
            listener.onUnreadMessageCountUpdate(unreadCount, 0);
        }
    }
}
