package presenter;

/**
 * An entry state whose main entry opens a page: the action's label is the page title, its target
 * the page address.
 */
public abstract class MainEntryState extends EntryStateWithUser {

    public abstract Action getAction();

    public static final class Action {
        public String label;
        public String target;
    }
}
