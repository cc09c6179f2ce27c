/*
 * RxJava Consumer that pairs an owner with an id fixed at construction; the id picks the action
 * and the type the owner is cast to, and for id 8 the incoming value must be a ConversationModel.
 */
package com.galtavik.happy.module.api;

import chat.thread.ThreadEventObserver;
import chat.thread.ThreadListener;

import conversation.ConversationModel;

import io.reactivex.functions.Consumer;

/** A lambda group of the app: a consumer bound to its owner, its job picked by the caller's id. */
public final class ApiConsumer implements Consumer<Object> {
    public final Object owner;
    public final int id;

    public ApiConsumer(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 8:
                // ThreadEventObserver: a thread was added; every registered screen is told.
                for (ThreadListener listener : ((ThreadEventObserver) owner).listeners) {
                    listener.onThreadAdded((ConversationModel) value);
                }
                break;
            default:
                // Ids not handled here fail on the first value instead of being silently ignored.
                throw new IllegalStateException("ApiConsumer " + id);
        }
    }
}
