/*
 * Holds two mutable references that are assigned elsewhere; both stay null until set, so readers
 * must check them before use.
 */
package app.crash;

import app.crashevents.EventDispatcher;
import app.listener.Listener;

/**
 * Registered on the analytics client for the crash reporter: events reach the dispatcher, and
 * the reporter's own events go out through the event logger.
 */
public final class CrashAnalyticsListener {
    public EventDispatcher dispatcher;
    public Listener eventLogger;
}
