/*
 * Adapts NotifyManager's static handleEvent to an RxJava Consumer, so each Event on the subscribed
 * stream is passed on together with the captured manager.
 */
package com.galtavik.happy.module.notify;

import events.Event;
import io.reactivex.functions.Consumer;

/**
 * NotifyManager's message-added events go to its handleEvent.
 */
public final class b_2 implements Consumer<Event> {
    public final NotifyManager manager;

    public b_2(NotifyManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Event event) {
        NotifyManager.handleEvent(manager, event);
    }
}
