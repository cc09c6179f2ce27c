/*
 * Binding for a layout with a FrameLayout root, a fragment container and a QmTransition view found
 * by id. Only the QmTransition is handed to the base class, and since there are no variables,
 * rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.random.QmTransition;


public final class QmTransitionBindingImpl extends TransitionBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // These ids fill slots 1 and 2. mapBindings below is asked for three slots, so slot 0
        // holds the root.
        viewIdToIndex.put(R.id.fragment_container, 1);
        viewIdToIndex.put(R.id.qm_transition, 2);
    }

    public QmTransitionBindingImpl(View root, DataBindingComponent bc) {
        this(root, bc, mapBindings(bc, root, 3, null, viewIdToIndex));
    }

    private QmTransitionBindingImpl(View root, DataBindingComponent bc, Object[] bindings) {
        // Casting slot 2 requires the qm_transition view to be a QmTransition; any other type
        // makes construction throw ClassCastException.
        super(bc, root, (QmTransition) bindings[2]);
        FrameLayout fragmentContainer = (FrameLayout) bindings[1];
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        // Sets the dirty flag to 1 and requests the first rebind, so hasPendingBindings reads true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object oldVal) {
        return false;
    }
}
