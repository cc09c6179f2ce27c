/*
 * Holds one static EntryManager that any code can set and read; the private constructor prevents
 * instances.
 */
package registry;

import presenter.EntryManager;

/**
 * The activity config in force (null when there is none).
 */
public final class AppRegistry {

    public static EntryManager entryManager;

    private AppRegistry() {
    }
}
