/*
 * Selection gate that never refuses, so SelectionManager.select() always proceeds and returns true
 * for adapters built with it.
 */
package selection;

public final class PermissiveSelectionGate implements SelectionManager.SelectionGate {
    public final SelectionAdapter adapter;

    public PermissiveSelectionGate(SelectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean isSelectable(int position) {
        // Every position may be selected.
        return true;
    }
}
