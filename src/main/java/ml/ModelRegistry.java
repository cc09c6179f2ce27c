/*
 * Holds only the Task type. Its fields are public and mutable, set by whatever code builds a task.
 */
package ml;

/** The models the app loads: each task names its model, version and rule file. */
public final class ModelRegistry {

    /** One model task: its name and version make the rule file's name; ruleUrl is where it comes from. */
    public static final class Task {
        public String name;
        public int version;
        public String ruleUrl;
    }
}
