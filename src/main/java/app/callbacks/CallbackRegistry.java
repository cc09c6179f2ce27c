/*
 * Declares only the Listener interface, whose one method takes a value of any type.
 */
package app.callbacks;

/** Listeners waiting for one value: dispatch hands it to a listener. */
public final class CallbackRegistry {
    public interface Listener {
        void dispatch(Object value);
    }
}
