package handlers;

/** Receives the events of a source it is registered with. */
public interface EventHandler {
}
