/*
 * A shared mutable holder: receivers starts as an empty list and is never replaced, while
 * dispatcher and eventLogger stay null until assigned.
 */
package app.crash;

import java.util.ArrayList;

import app.crashevents.EventDispatcher;
import app.listener.Listener;
import app.receivers.EventReceiver;

/**
 * The crash reporter's link to analytics until the analytics client is there: receivers wait in
 * the list; once connected (DispatchCallback's handler) they sit on the dispatcher, and events
 * are logged through eventLogger.
 */
public final class StateSaver {
    public final ArrayList<EventReceiver> receivers = new ArrayList<>();
    public EventDispatcher dispatcher;
    public Listener eventLogger;
}
