/*
 * Holds the current event source, which starts as a DisabledEventHandlerSource, and a list of
 * handlers; neither is changed here, so callers swap the source and fill the list.
 */
package deferred;

import java.util.ArrayList;
import java.util.List;

import handlers.DisabledEventHandlerSource;
import handlers.EventHandler;
import handlers.EventHandlerSource;

/** The event source handlers register with; while it is disabled they wait in pendingHandlers. */
public final class StateSaver {
    public EventHandlerSource source = new DisabledEventHandlerSource();
    public final List<EventHandler> pendingHandlers = new ArrayList<>();
}
