/*
 * Base adapter whose SelectionManager uses a PermissiveSelectionGate, so any position can be
 * selected in the chosen SelectionMode.
 */
package selection;

import java.util.ArrayList;

import adapter.MatchAdapter;

public abstract class SelectionAdapter extends MatchAdapter {
    public final SelectionManager selectionManager;

    public SelectionAdapter(ArrayList objects, SelectionMode selectionMode) {
        super(objects, 0);
        selectionManager = new SelectionManager(selectionMode, this, new PermissiveSelectionGate(this));
    }
}
