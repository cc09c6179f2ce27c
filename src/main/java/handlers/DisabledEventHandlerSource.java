/*
 * Accepts registrations and drops them, so no handler ever receives events.
 */
package handlers;

/** The source in place while events are off: it keeps no handler. */
public final class DisabledEventHandlerSource implements EventHandlerSource {
    @Override
    public void registerHandler(EventHandler handler) {
    }
}
