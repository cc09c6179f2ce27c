/*
 * A chat list item that acts on a reply picked in a choice message thread. onReplyChosen stores
 * the choice on the thread and starts a background Completable. AnswerCallback observes it and
 * calls sendAnswerRequest to post the answer. isEnabled reads the stored choice back to decide
 * whether the item accepts input.
 */
package app.message;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.analytics.AnalyticsEvents;
import app.chat.message.MessageItem;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import callback.PostedCallback;
import chat.reply.ChoiceMessageState;
import chat.reply.ReplyActionHandler;
import com.galtavik.happy.module.api.ApiProvider;
import conversation.Conversation;

public final class ContactInfo extends MessageItem implements ReplyActionHandler {

    public String answer = null;
    public String text;

    @Override
    @SuppressLint("CheckResult")
    public final void onReplyChosen(String choice, String replyText, final PostedCallback listener) {
        // Only acts when lastUpdated is 1 and the thread is a choice message; otherwise the reply
        // is dropped and the listener is never called.
        if (lastUpdated == 1 && thread instanceof ChoiceMessageState) {
            ChoiceMessageState msg = (ChoiceMessageState) thread;
            AnalyticsEvents.trackFalseStoryReply(msg.step, replyText, msg.identifyName, "question");
            ((ChoiceMessageState) thread).useChoice = choice;
            // The work runs on an io thread and reports on the main thread; AnswerCallback sends
            // the answer on completion and on error alike.
            Completable.create(new com.facebook.login.j_2(9, this, choice))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnswerCallback(this, listener, replyText, choice));
        }
    }

    @Override
    public final boolean isEnabled() {
        // Outside the choice case the item is always enabled. Inside it, the item is enabled only
        // after onReplyChosen has stored a non-empty choice.
        if (lastUpdated != 1) return true;
        Conversation thread = this.thread;
        if (!(thread instanceof ChoiceMessageState)) return true;
        return !TextUtils.isEmpty(((ChoiceMessageState) thread).useChoice);
    }

    public interface AnswerListener {
    }

    public static void sendAnswerRequest(ContactInfo self, String replyText, String choice, ChoiceMessageState stateMsg) {
        // Posts the answer with the thread's message id and step on an io thread and handles the
        // outcome on the main thread.
        ApiProvider.requestStoryAnswer(replyText, choice, stateMsg.msgId, stateMsg.step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.facebook.s_2(14), new com.facebook.t_2(17), Functions.EMPTY_ACTION);
    }

}
