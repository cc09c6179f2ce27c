/*
 * Selection gate that ignores the position and returns the adapter's canSelect(), so either all
 * rows can be selected or none can.
 */
package follow;

import selection.SelectionManager;

public final class FollowSelectionGate implements SelectionManager.SelectionGate {
    public final BaseListAdapter adapter;

    public FollowSelectionGate(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean isSelectable(int position) {
        return adapter.canSelect();
    }
}
