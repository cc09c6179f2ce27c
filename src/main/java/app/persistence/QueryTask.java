/*
 * Holds a string and three untyped slots, which its two entry points read differently. execute
 * sends a reply: it loads through MessageSenderFactory for the string and maps the result through
 * SendReplyMessage off the main thread. apply instead runs the string as raw SQL and reads the
 * cursor into a MetricsSnapshot.
 */
package app.persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import app.chat.message2.MessageModule;
import app.chat.message2.MessageSenderFactory;
import app.message.ContactInfo;
import app.metrics.MetricsSnapshot;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;
import app.reply.ReplyItem;
import chat.reply.ReplyListener;
import chat.reply.SendReplyMessage;
import io.reactivex.Scheduler;

public final class QueryTask implements TableQueries.CursorMapper, ContactInfo.Task {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * execute passes this to the loader factory; apply runs it as the SQL query.
     */
    public final String value;

    public QueryTask(String value, Object first, Object second, Object third) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Reads the slots as the target string, the reply item and the listener; the reply's type and
     * content go with them into SendReplyMessage.
     */
    public final void execute() {
        String str = (String) this.first;
        ReplyItem replyItem = (ReplyItem) this.second;
        ReplyListener replyListener = (ReplyListener) this.third;
        int type = replyItem.getType();
        String content = replyItem.getContent();
        MessageModule.getInstance().getMessageSender().getClass();
        Single createLoader = MessageSenderFactory.createLoader(this.value);
        SendReplyMessage sendReplyMessage = new SendReplyMessage(str, type, content, replyListener);
        // Loading and mapping run on the io scheduler, and results are observed on the main
        // thread; the outcome goes to the two callbacks built below.
        Single scheduledSource = new SingleMap<>(createLoader, sendReplyMessage).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single listTask = new SingleObserveOn<>(scheduledSource, mainThread);
        com.facebook.s_2 successCallback = new com.facebook.s_2(15);
        com.facebook.t_2 failureCallback = new com.facebook.t_2(18);
        listTask.subscribe(new ConsumerSingleObserver<>(successCallback, failureCallback));
    }

    @Override
    public final Object apply(Object obj) {
        TableQueries tableQueries = (TableQueries) this.first;
        Map map = (Map) this.second;
        MetricsSnapshot.Builder builder = (MetricsSnapshot.Builder) this.third;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        tableQueries.getClass();
        String str = this.value;
        String[] strArr = new String[0];
        // The SQL gets no bind arguments; a QueryCallback built from the queries, map and builder
        // turns the cursor into a MetricsSnapshot.
        return (MetricsSnapshot) TableQueries.readCursor(database.rawQuery(str, strArr), new QueryCallback(1, tableQueries, map, builder));
    }
}
