/*
 * Base for list adapters that own a SelectionManager; its FollowSelectionGate lets every select()
 * call through only when the subclass's canSelect() returns true.
 */
package follow;

import java.util.List;

import adapter.MatchAdapter;

import selection.SelectionManager;
import selection.SelectionMode;

public abstract class BaseListAdapter extends MatchAdapter {
    public final SelectionManager selectionManager;

    public BaseListAdapter(List objects, SelectionMode selectionMode) {
        super(objects, 0);
        selectionManager = new SelectionManager(selectionMode, this, new FollowSelectionGate(this));
    }

    public abstract boolean canSelect();
}
