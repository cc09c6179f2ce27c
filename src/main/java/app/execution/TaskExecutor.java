/*
 * Declares only the Supplier interface, whose get returns an untyped Object.
 */
package app.execution;

/** Runs a supplier's work and hands back its result. */
public final class TaskExecutor {
    public interface Supplier {
        Object get();
    }
}
