/*
 * Builds the whole conversation list. It runs the same two queries as the single-thread loader,
 * but with no thread filter: first threads that have messages, then threads that have none. Rows
 * that pass the filter are appended to one list, which is emitted once before completion. No
 * sorting happens here.
 */
package chat.thread;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.activity.n_2;

import account.SessionManager;

import util.ErrorLogger;

import co.weldania.core.dao.DaoCore;

import conversation.ConversationModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import config.AppConfig;

public final class ThreadListSubscriber implements ObservableOnSubscribe<List<ConversationModel>> {
    @Override
    public final void subscribe(final ObservableEmitter<List<ConversationModel>> emitter) throws Exception {
        // The current user's id is given to fillFromCursor and concatenated into both queries to
        // leave out that user's own link rows.
        final long currentUserId = n_2.x().getId();
        // A row whose jid equals this configured jid is kept even when it has no profile.
        final String jid = AppConfig.instance.getJid();
        // Entries are listed in the first query's cursor order, followed by the second query's
        // rows.
        final ArrayList<ConversationModel> threads = new ArrayList<>();

        // db1 gives one row per other member. db2 gives the unread sum per thread, and db3 gives
        // the newest message per thread. TYPE 46 messages are ignored throughout. A thread with
        // two other members yields two rows, and if both pass the filter it gets two entries.
        final String withLastMessage_query = "select * from (select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ,(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in (select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16) ) AND USER_ID is not " + n_2.x().getId().longValue() + " ) where USER._id = USER_ID) as db1,\n" +
                "                (select THREAD_ID, SUM(UNREAD) as UNREAD from (select distinct THREAD_ID, 0 as UNREAD from MESSAGE where  MESSAGE.TYPE NOT IN (46)  AND (IS_READ is 1) " +
                " union select distinct THREAD_ID, count(*) as UNREAD from MESSAGE where  MESSAGE.TYPE NOT IN (46)  AND (IS_READ is not 1) group by THREAD_ID) group by THREAD_ID) as db2, \n" +
                "(select max(DATE) as MAXDATE , * from (select * from MESSAGE where  MESSAGE.TYPE NOT IN (46)  AND MESSAGE.THREAD_ID in( select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16)) ) group by THREAD_ID) as db3 \n" +
                "where db1.THREAD_ID = db2.THREAD_ID AND db2.THREAD_ID = db3.THREAD_ID";
        final Cursor cursor = DaoCore.daoSession.getDatabase().rawQuery(withLastMessage_query, null);
        Objects.toString(cursor);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        final ConversationModel item = new ConversationModel();
                        // The flag is true for this query, whose rows carry the db2 and db3
                        // columns, and false for the second query.
                        ErrorLogger.fillFromCursor(cursor, item, currentUserId, true);
                        // A row is kept if its jid matches the configured jid. Otherwise it needs
                        // a profile whose jid differs from SessionManager's manager jid. For
                        // example, a row whose profile has the manager jid is dropped unless
                        // item.jid equals the configured jid.
                        if (TextUtils.equals(jid, item.jid)
                                || item.profile != null && !TextUtils.equals(item.profile.getJId(), SessionManager.getInstance().getManagerJid())) {
                            threads.add(item);
                        }
                    }
                    while (cursor.moveToNext());
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        // Lists member rows for threads of the same types that have no message other than TYPE 46.
        // The with-message query's inner joins miss exactly these threads.
        final String noLastMessage_query = "select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ,(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in \n" +
                "(select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16) AND  THREAD._id not in \n" +
                "              (select MESSAGE.THREAD_ID from MESSAGE where  MESSAGE.TYPE NOT IN (46)  group by MESSAGE.THREAD_ID) ) AND USER_ID is not " + n_2.x().getId().longValue() + " ) where USER._id = USER_ID";
        final Cursor cursor2 = DaoCore.daoSession.getDatabase().rawQuery(noLastMessage_query, null);
        Objects.toString(cursor2);
        if (cursor2 != null) {
            try {
                if (cursor2.moveToFirst()) {
                    do {
                        final ConversationModel item = new ConversationModel();
                        ErrorLogger.fillFromCursor(cursor2, item, currentUserId, false);
                        // This is the same acceptance rule as for the first cursor, so both halves
                        // of the list are filtered alike.
                        if (TextUtils.equals(jid, item.jid)
                                || item.profile != null && !TextUtils.equals(item.profile.getJId(), SessionManager.getInstance().getManagerJid())) {
                            threads.add(item);
                        }
                    }
                    while (cursor2.moveToNext());
                }
            } finally {
                if (!cursor2.isClosed()) {
                    cursor2.close();
                }
            }
        }
        Integer size = threads.size();
        ((ObservableEmitter) emitter).onNext(threads);
        ((ObservableEmitter) emitter).onComplete();
    }
}
