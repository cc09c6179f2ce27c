/*
 * Observes the Completable started by ContactInfo.onReplyChosen. Whether it completes or fails,
 * the listener is first told the reply was posted and then the answer request is sent.
 */
package app.message;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import callback.PostedCallback;
import chat.reply.ChoiceMessageState;

public final class AnswerCallback implements CompletableObserver {
    public final PostedCallback listener;
    public final ContactInfo contact;
    public final String answerText, choice;
    public AnswerCallback(ContactInfo contact, PostedCallback listener, String answerText, String choice) {
        this.contact = contact;
        this.listener = listener;
        this.answerText = answerText;
        this.choice = choice;
    }
    /**
     * The Disposable is not kept, so the subscription cannot be cancelled from here.
     */
    @Override public final void onSubscribe(Disposable disposable) {}
    @Override public final void onComplete() {
        ((PostedCallback) listener).onPosted();
        // The cast needs contact.thread to still be a ChoiceMessageState; onReplyChosen checked
        // this before subscribing.
        ChoiceMessageState thread = (ChoiceMessageState) contact.thread;
        ContactInfo.sendAnswerRequest(contact, answerText, choice, thread);
    }
    @Override public final void onError(Throwable e) {
        ((PostedCallback) listener).onPosted();
        ChoiceMessageState thread = (ChoiceMessageState) contact.thread;
        ContactInfo.sendAnswerRequest(contact, answerText, choice, thread);
    }
}
