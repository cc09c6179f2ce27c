/*
 * Map step that takes a chat thread and looks for a participant other than the current user. If
 * one exists, it adds the reply as a new local message that carries the step and identify_name
 * keys. It then publishes a message event followed by a thread event. If a callback was given, it
 * also converts the message into a MessageItem and shows it through the host. It returns the
 * thread it was given, null included.
 */
package chat.reply;

import android.text.TextUtils;

import androidx.activity.n_2;

import app.chat.ReplyHost;
import app.chat.message.MessageItem;
import app.chat.message2.MessageConverter;

import account.SessionManager;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

import datetime.MillisDate;

import events.Event;

import io.reactivex.functions.Function;
import java.util.List;
import java.util.UUID;

/**
 * 把回复作为本地消息加入会话，并通知界面
 */

public final class SendReplyMessage implements Function {
    public final String text;
    public final int step;
    public final String identifyName;
    public final ReplyCallback callback;

    public SendReplyMessage(String text, int step, String identifyName, ReplyCallback callback) {
        this.text = text;
        this.step = step;
        this.identifyName = identifyName;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object o) {
        // The input must be a thread, and a null one passes straight through.
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) o;
        if (thread != null) {
            User to = null;
            List<User> us = thread.getUsers();
            // The first user whose id differs from the current jid becomes the recipient. A thread
            // holding only the current user gets no message.
            for (User u : us) {
                if (!TextUtils.equals(u.getEntityID(), SessionManager.getCurrentJid())) {
                    to = u;
                    break;
                }
            }
            if (to != null) {
                Message msg = new Message();
                DaoCore.createEntity(msg);

                msg.setSender(n_2.x());
                msg.setStatus(2);
                msg.setTextString(text);
                msg.setDelivered(0);
                msg.setDate(new MillisDate(System.currentTimeMillis()));
                // A random UUID gives each reply its own entity id, so repeated replies with the
                // same text stay distinct.
                msg.setEntityID(UUID.randomUUID().toString());
                msg.setType(0);
                msg.setCategoryID(1);

                // These are the keys that ChoiceMessageState reads back. A step of 2 is stored as
                // "2" and parsed back to 2.
                msg.setValueForKey(String.valueOf(step), "step");
                msg.setValueForKey(identifyName, "identify_name");
                msg.setIsRead(true);

                thread.addMessage(msg);

                // The message event goes out before the thread event.
                Event event = Event.forMessage(msg.getThread(), msg);
                n_2.D().source().onNext(event);

                Event threadUpdated = Event.forThread(thread);
                n_2.D().source().onNext(threadUpdated);

                if (callback != null) {
                    // The callback must be a ReplyHost.Callback, or this cast throws.
                    ReplyHost.Callback hostCallback = (ReplyHost.Callback) callback;
                    // A conversion or display failure is swallowed. The message stays stored and
                    // both events have already been sent.
                    try {
                        final MessageItem messageItem = MessageConverter.fromMessage(event.message);
                        hostCallback.host.showMessage(event.thread, messageItem);
                    } catch (Exception e) {

                    }
                }
            }
        }
        return thread;
    }
}
