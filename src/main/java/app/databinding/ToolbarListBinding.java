/*
 * Binds a toolbar and a OneRecyclerView under a LinearLayout root to RecyclerToolbarBinding. The
 * public constructor has mapBindings fill three slots from the root with viewIds. The private
 * constructor passes the recycler (slot 2) before the toolbar (slot 1), clears the root's tag,
 * registers the binding and marks it dirty. dirtyFlags is the only state that changes later.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public final class ToolbarListBinding extends RecyclerToolbarBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.orv, 2);
    }

    /**
     * The count of 3 covers the root at slot 0 plus toolbar and orv at slots 1 and 2.
     */
    public ToolbarListBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, viewIds));
    }

    private ToolbarListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (OneRecyclerView) bindings[2],
                (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the flag to 0 and does nothing else. The lock pairs this write with hasPendingBindings
     * and invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
