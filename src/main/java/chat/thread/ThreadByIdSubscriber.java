/*
 * Acts as an RxJava create source. On each subscription it reads the local database through the
 * DaoCore session, fills ConversationModel objects with ErrorLogger.fillFromCursor, and emits one
 * result followed by completion. The work runs on whatever scheduler the subscriber chooses.
 */
package chat.thread;

import android.database.Cursor;

import androidx.activity.n_2;

import co.weldania.core.dao.DaoCore;

import conversation.ConversationModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

import util.ErrorLogger;

/**
 * Loads a single conversation by thread id. It tries the with-message query first and then the
 * no-message query; if neither returns a row with a profile, its onNext(null) fails the stream
 * with a NullPointerException: the caller's error path.
 */
public final class ThreadByIdSubscriber implements ObservableOnSubscribe<ConversationModel> {
    /**
     * This is concatenated into both SQL strings as the THREAD_ID that every returned row must
     * match.
     */
    public final long threadId;

    public ThreadByIdSubscriber(final long threadId) {
        this.threadId = threadId;
    }

    @Override
    public final void subscribe(final ObservableEmitter<ConversationModel> emitter) throws Exception {
        // The current user's id is passed to fillFromCursor. The queries also use it to exclude
        // that user's own link rows, so each row names another participant of the thread.
        final long currentUserId = n_2.x().getId();
        ConversationModel thread = null;

        // db1 gives one row per other member of a thread of TYPE 1, 2, 8 or 16. db2 sums unread
        // messages per thread; its zero rows for read messages keep fully read threads present.
        // db3 keeps the newest message per thread. All three ignore message TYPE 46. The inner
        // joins drop threads that have no such messages.
        final String withLastMessage_query = "select * from (select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ,(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in (select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16) ) AND USER_ID is not " + n_2.x().getId().longValue() + " ) where USER._id = USER_ID) as db1,\n" +
                "                (select THREAD_ID, SUM(UNREAD) as UNREAD from (select distinct THREAD_ID, 0 as UNREAD from MESSAGE where  MESSAGE.TYPE NOT IN (46)  AND (IS_READ is 1) " +
                " union select distinct THREAD_ID, count(*) as UNREAD from MESSAGE where  MESSAGE.TYPE NOT IN (46)  AND (IS_READ is not 1) group by THREAD_ID) group by THREAD_ID) as db2, \n" +
                "(select max(DATE) as MAXDATE , * from (select * from MESSAGE where  MESSAGE.TYPE NOT IN (46)  AND MESSAGE.THREAD_ID in( select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16)) ) group by THREAD_ID) as db3 \n" +
                "where db1.THREAD_ID = db2.THREAD_ID AND db2.THREAD_ID = db3.THREAD_ID AND db3.THREAD_ID = " + this.threadId;
        final Cursor cursor = DaoCore.daoSession.getDatabase().rawQuery(withLastMessage_query, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        final ConversationModel item = new ConversationModel();
                        // The flag is true here and false for the query that has no message
                        // columns.
                        ErrorLogger.fillFromCursor(cursor, item, currentUserId, true);
                        // A group thread gives one row per other member. The first row whose
                        // profile resolves is taken and the rest are skipped.
                        if (item.profile != null) {
                            thread = item;
                            // The cursor is closed before the break, so the finally block checks
                            // isClosed rather than closing it a second time.
                            cursor.close();
                            break;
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

        // Null here means the thread had no messages outside TYPE 46, so the joins dropped it, or
        // none of its rows had a profile.
        if (thread == null) {
            // Selects member rows only for threads that have no message other than TYPE 46, again
            // leaving out the current user, and restricted to this thread id.
            final String withoutLastMessage_query = "select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ,(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in \n" +
                    "(select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16) AND  THREAD._id not in \n" +
                    "              (select MESSAGE.THREAD_ID from MESSAGE where  MESSAGE.TYPE NOT IN (46)  group by MESSAGE.THREAD_ID) ) AND USER_ID is not " + n_2.x().getId().longValue() + " ) where USER._id = USER_ID AND THREAD_ID = " + this.threadId;
            final Cursor cursor2 = DaoCore.daoSession.getDatabase().rawQuery(withoutLastMessage_query, null);
            if (cursor2 != null) {
                try {
                    if (cursor2.moveToFirst()) {
                        do {
                            final ConversationModel item = new ConversationModel();
                            ErrorLogger.fillFromCursor(cursor2, item, currentUserId, false);

                            if (item.profile != null) {
                                thread = item;
                                cursor2.close();
                                break;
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
        }

        ((ObservableEmitter) emitter).onNext(thread);
        ((ObservableEmitter) emitter).onComplete();
    }
}
