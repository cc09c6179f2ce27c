/*
 * Pairs an origin with the listener registered under it; both are fixed once built.
 */
package app.analyticsclient;

/** What AnalyticsClient.registerListener returns: the registration, to be dropped later. */
public final class ListenerHandle {
    public final String origin;
    public final Object listener;

    public ListenerHandle(String origin, Object listener) {
        this.origin = origin;
        this.listener = listener;
    }
}
