/*
 * Holds the chosen answer text, its choice state and its reply callback. onPosted reads the peer's
 * JID from the callback's host, gets a loader Single for it and maps it through SendReplyMessage.
 * The work runs on the io scheduler and its result is delivered on the main thread.
 */
package replies;

import android.annotation.SuppressLint;

import app.chat.ReplyHost;
import app.chat.message2.MessageSenderFactory;

import callback.PostedCallback;

import chat.reply.ReplyCallback;
import chat.reply.SendReplyMessage;

import choices.ChoiceState;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * An answer chosen on a story's reply panel. Once the answer is taken (onPosted), it is added to the
 * chat with the host's peer as the reply message of the story's step.
 */
public final class ReplyPayload implements PostedCallback {
    public final String identifyName;
    public final String text;
    public final ChoiceState choice;
    public final ReplyCallback callback;

    public ReplyPayload(String identifyName, String text, ChoiceState choice, ReplyCallback callback) {
        this.identifyName = identifyName;
        this.text = text;
        this.choice = choice;
        this.callback = callback;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onPosted() {
        // callback must be a ReplyHost.Callback; anything else throws a ClassCastException here.
        String jid = ((ReplyHost.Callback) callback).host.getTargetJid();
        Single<Object> loader = MessageSenderFactory.createLoader(jid);
        // choice.getStep() is read now, on the calling thread, before the io work starts.
        loader.map(new SendReplyMessage(text, choice.getStep(), identifyName, callback))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
    }
}
