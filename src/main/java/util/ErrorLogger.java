/*
 * Two static helpers. fillFromCursor turns a thread-query row into a ConversationModel through
 * lookups on DaoCore.daoSession. compare orders those models by the date of the message that
 * fillFromCursor put in presence.
 */
package util;

import android.database.Cursor;
import android.text.TextUtils;

import app.chat.message2.MessageConverter;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserDao;
import com.galtavik.happy.model.UserProfile;
import conversation.ConversationModel;

/**
 * The conversation list's helpers (under the name of the app's other small helpers,
 * logging.ErrorLogger): a row of the thread queries (ThreadListSubscriber, ThreadByIdSubscriber)
 * as a conversation, and the list's order.
 */
public final class ErrorLogger {

    /**
     * Fills item from the cursor's row: the other participant (USER_ID) and its profile, the thread
     * (THREAD_ID); for a row with a last message, the unread count (UNREAD) and that message (the
     * MESSAGE row's _id) as the item's presence.
     */
    public static void fillFromCursor(Cursor cursor, ConversationModel item, long currentUserId, boolean withLastMessage) {
        // USER_ID is both the model's jid and the key for the User lookup. getColumnIndexOrThrow
        // throws if the query lacks the column.
        item.jid = cursor.getString(cursor.getColumnIndexOrThrow("USER_ID"));
        item.thread = DaoCore.daoSession.getThreadDao().load(cursor.getLong(cursor.getColumnIndexOrThrow("THREAD_ID")));
        User user = DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, item.jid);
        // A user missing from the store leaves profile null instead of failing.
        item.profile = user == null ? null : UserProfile.convert(user);
        if (withLastMessage) {
            // UNREAD and _id are read only here, so a query without these columns must pass
            // withLastMessage as false.
            item.flags = cursor.getInt(cursor.getColumnIndexOrThrow("UNREAD"));
            Message last = DaoCore.daoSession.getMessageDao().load(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            // presence holds the converted last message, and date() below sorts by its
            // cachedMessage.
            item.presence = last == null ? null : MessageConverter.fromMessage(last);
        }
    }

    /** The conversation with jid (the service account) first, then the newest last message first. */
    public static int compare(ConversationModel first, ConversationModel second, String jid) {
        boolean firstIsJid = TextUtils.equals(jid, first.jid);
        // When exactly one of the two is the jid conversation, it goes first. When both or neither
        // are, the dates decide.
        if (firstIsJid != TextUtils.equals(jid, second.jid)) {
            return firstIsJid ? -1 : 1;
        }
        // The arguments are swapped so that later dates sort first. For example, first at 200 and
        // second at 100 gives Long.compare(100, 200) = -1, so first stays ahead.
        return Long.compare(date(second), date(first));
    }

    private static long date(ConversationModel model) {
        Message last = model.presence == null ? null : model.presence.cachedMessage;
        // A missing presence, message or date counts as 0, so such conversations sort after all
        // dated ones.
        return last == null || last.getDate() == null ? 0 : last.getDate().a;
    }
}
