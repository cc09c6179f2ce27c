/*
 * Groups unrelated static helpers with a BinderSelector. The helpers log throwables, give the ml
 * files directory and turn a chat Thread into a ConversationModel row; the selector chooses the
 * sent or received text binder for a message item. The static methods share no state except the
 * TAG used by both log calls.
 */
package logging;

import android.text.TextUtils;
import android.util.Log;

import app.context.AppContextHolder;

import java.io.File;

import androidx.activity.n_2;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import com.galtavik.happy.model.UserProfile;

import app.chat.message.MessageItem;
import app.chat.message2.MessageConverter;
import app.items.VideoReceivedTextAdapter;
import app.items.VideoSentTextAdapter;
import conversation.ConversationModel;
import itemtype.BinderSelector;

/**
 * The app's small helpers under one name: errors logged or reported, a chat thread turned into a
 * conversation row, and the selector that shows the call's text messages as sent or received.
 */
public final class ErrorLogger implements BinderSelector {
    static final String TAG = "ErrorLogger";

    public static void report(Throwable error) {
        // Logged at error level with the stack trace; nothing else is done with the error.
        Log.e(TAG, "reported", error);
    }

    /** The directory the model and rule files are kept in. */
    public static File getMlDir() {
        // Placed under the app's internal files directory from AppContextHolder, so appContext
        // must be set before the first call.
        File dir = new File(AppContextHolder.appContext.getFilesDir(), "ml");
        // mkdirs returns false when the directory already exists; the result is ignored, so the
        // caller gets the File either way.
        dir.mkdirs();
        return dir;
    }

    public static void log(Throwable error) {
        // Warning level; String.valueOf turns a null error into the text "null" instead of
        // throwing.
        Log.w(TAG, String.valueOf(error), error);
    }

    /**
     * A thread event's payload (the thread) as a conversation row: the thread and its other
     * participant (jid and profile), its unread count and its last message (presence), as the
     * list's query fills a row (util.ErrorLogger.fillFromCursor; type 46 is not counted).
     */
    public static ConversationModel convert(Object payload, ConversationModel model) {
        Thread thread = (Thread) payload;
        model.thread = thread;
        // The signed-in user; when it is null nobody is excluded, so the thread's first user
        // becomes the peer.
        User me = n_2.x();
        for (User user : thread.getUsers()) {
            // The first user whose entity id differs from the signed-in one becomes the peer. A
            // thread that holds only the signed-in user leaves jid and profile as the model
            // already had them.
            if (me == null || !TextUtils.equals(user.getEntityID(), me.getEntityID())) {
                model.jid = user.getEntityID();
                model.profile = UserProfile.convert(user);
                break;
            }
        }
        Message last = null;
        // Each counted message that is unread adds 1 to flags: three counted messages with one
        // read add 2. flags is added to and never reset, so a reused model keeps its earlier
        // count. last ends as the final counted message in list order.
        for (Message message : thread.getMessages()) { // oldest first
            if (message.getType() != 46) {
                last = message;
                model.flags += Boolean.TRUE.equals(message.getIsRead()) ? 0 : 1;
            }
        }
        // last is still null when the thread has no counted messages; the result is then whatever
        // fromMessage gives for null.
        model.presence = MessageConverter.fromMessage(last);
        return model;
    }

    /** A text message of the call: the sent binder for the user's own, else the received one. */
    @Override
    public Class resolveClass(Object item) {
        MessageItem message = (MessageItem) item;
        // Decided by the enum constant's name: any type whose name starts with "Sent" picks the
        // sent binder, and every other type picks the received one.
        return message.type.name().startsWith("Sent") ? VideoSentTextAdapter.class : VideoReceivedTextAdapter.class;
    }
}
