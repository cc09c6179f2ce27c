/*
 * A single-method callback that receives the reply, typed as T.
 */
package app.greet;

/**
 * Gets the auto-greet answer, or null when the request failed (AutoGreetCallback).
 */
public interface GreetResponseCallback<T> {
    void onResponses(T data);
}
