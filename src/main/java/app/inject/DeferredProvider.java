/*
 * Declares only Handler, a callback that receives a ValueProvider.
 */
package app.inject;

/**
 * A provider whose value may come later: handlers wait for it and are handed the provider once
 * it is there.
 */
public final class DeferredProvider {
    public interface Handler {
        void handle(ValueProvider provider);
    }
}
