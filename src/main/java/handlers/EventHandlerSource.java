/*
 * One registration method through which handlers join a source.
 */
package handlers;

/** A source of events that handlers register with. */
public interface EventHandlerSource {
    void registerHandler(EventHandler handler);
}
