/*
 * Bridges a second subscription to NotifyManager's static handleEvent: each Event received is
 * forwarded with the held manager instance.
 */
package com.galtavik.happy.module.notify;

import events.Event;
import io.reactivex.functions.Consumer;

/**
 * NotifyManager's anchor-status and ranking events go to its handleEvent.
 */
public final class d_2 implements Consumer<Event> {
    public final NotifyManager manager;

    public d_2(NotifyManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Event event) {
        NotifyManager.handleEvent(manager, event);
    }
}
