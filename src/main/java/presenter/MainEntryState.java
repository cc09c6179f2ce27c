/*
 * Adds an Action, built from the main entry, to an entry state. Both constructors pass straight to
 * EntryStateWithUser.
 */
package presenter;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * An entry state whose main entry opens a page: the action's label is the page title, its target
 * the page address.
 */
public abstract class MainEntryState extends EntryStateWithUser {

    public MainEntryState() {
    }

    public MainEntryState(VCProto.ActivityResponse msg) {
        super(msg);
    }

    /** The main entry's activity page; empty without a main entry. */
    public Action getAction() {
        // Each call builds a fresh Action. Without a main entry, label and target both stay null;
        // with one, getMainEntry is read once per field.
        Action action = new Action();
        if (hasMainEntry()) {
            action.label = getMainEntry().activityPageTitle;
            action.target = getMainEntry().activityPageUrl;
        }
        return action;
    }

    public static final class Action {
        public String label;
        public String target;
    }
}
