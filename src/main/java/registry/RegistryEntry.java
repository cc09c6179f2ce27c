/*
 * Holds one final Info whose key string callers set. EntryManager extends this class, so the
 * config in force carries the key.
 */
package registry;

/**
 * The activity config in force as a manager message sees it: info.key is its entry's icon, which
 * an "a5" message (the activity's result) plays again on the home screen.
 */
public class RegistryEntry {

    public final Info info = new Info();

    public static final class Info {
        public String key;
    }
}
