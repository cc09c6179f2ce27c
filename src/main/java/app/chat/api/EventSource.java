package app.chat.api;

import events.Event;

public interface EventSource {

    /**
     * Delivers events on the main thread for UI use.
     */
    sg.p_2<Event> sourceOnMain();

    /**
     * Raw event stream without a thread switch.
     */
    rh.b_2<Event> source();

}
