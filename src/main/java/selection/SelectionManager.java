/*
 * Tracks selected adapter positions and refreshes their rows; select() first asks the gate, then
 * applies the Single or Multiple rule and notifies the adapter for each row it touches.
 */
package selection;

import java.util.HashSet;
import java.util.Iterator;

import adapter.MatchAdapter;

public final class SelectionManager {
    public interface SelectionGate {
        boolean isSelectable(int position);
    }

    public final HashSet<Integer> selectedPositions = new HashSet<>();
    public final SelectionMode mode;
    public final MatchAdapter adapter;
    public final SelectionGate gate;

    public SelectionManager(SelectionMode mode, MatchAdapter adapter, SelectionGate gate) {
        this.mode = mode;
        this.adapter = adapter;
        this.gate = gate;
    }

    /**
     * Returns false and changes nothing when the gate refuses, and otherwise returns true even if
     * the position was already selected.
     */
    public final boolean select(int position) {
        if (gate.isSelectable(position)) {
            switch (mode) {
                case Multiple:
                    selectedPositions.add(position);
                    adapter.notifyItemChanged(position);
                    break;
                case Single:
                    // In Single mode select() never leaves more than one entry, so a larger set
                    // can only come from direct edits to the public set.
                    if (selectedPositions.size() > 1)
                        throw new IllegalArgumentException("selected size can not over 1 in Single mode");

                    // With {2} selected, select(5) removes 2 and notifies it, then adds 5 and
                    // notifies it; calling select(2) again notifies row 2 twice.
                    Iterator<Integer> iterator = selectedPositions.iterator();
                    while (iterator.hasNext()) {
                        Integer selectedPos = iterator.next();
                        iterator.remove();
                        adapter.notifyItemChanged(selectedPos);
                    }
                    selectedPositions.add(position);
                    adapter.notifyItemChanged(position);
                    break;
            }
            return true;
        } else return false;
    }
}
