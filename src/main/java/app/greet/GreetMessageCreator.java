/*
 * Builds an outgoing text message for a chat thread, attaches it to the thread, and emits it
 * wrapped in an EventWrapper. It then sets the status to 2, updates the stored entity and
 * completes. A thread event is pushed before the emission and again after the update.
 */
package app.greet;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import java.util.UUID;

import androidx.activity.n_2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.model.EventWrapper;

import datetime.MillisDate;

import events.Event;

public final class GreetMessageCreator implements ObservableOnSubscribe<EventWrapper> {

    public GreetMessageCreator(co.weldania.core.dao.Thread thread, String detail) {
        this.text = detail;
        this.thread = thread;
    }

    public final String text;
    public final co.weldania.core.dao.Thread thread;

    @Override
    public final void subscribe(ObservableEmitter<EventWrapper> emitter) throws Exception {
        Message msg = new Message();
        // The entity is created before its fields are filled; the later updateEntity call stores
        // the final values.
        DaoCore.createEntity(msg);

        msg.setSender(n_2.x());
        // A random UUID gives each greeting its own entity id.
        msg.setEntityID(UUID.randomUUID().toString());
        msg.setDate(new MillisDate(System.currentTimeMillis()));
        msg.setIsRead(true);
        // Status starts at 1 and is changed to 2 only after the downstream onNext has returned.
        msg.setStatus(1);
        msg.setDelivered(1);
        msg.setTextString(text);
        msg.setType(0);
        msg.setCategoryID(100);

        final co.weldania.core.dao.Thread thread = this.thread;

        thread.addMessage(msg);
        EventWrapper wrapped = new EventWrapper("", "");
        wrapped.message = msg;
        n_2.D().source().onNext(Event.of(thread));

        // Emission is synchronous, so the mapping to MessageItem runs while the status is still 1.
        emitter.onNext(wrapped);

        // Mark the greeting as sent once it has been emitted
        msg.setStatus(2);
        DaoCore.updateEntity(msg);
        // This event uses the message's own thread rather than the captured field.
        n_2.D().source().onNext(Event.of(msg.getThread()));

        emitter.onComplete();
    }
}
