/*
 * Binds a list screen: a LinearLayout root holding a hint text, a bottom divider, an empty view,
 * and a SwipeRefreshLayout around a RecyclerView. The constructor maps six slots, passes five of
 * the views to the base class in its own order, tags the root with this binding and marks it
 * dirty. No variables are bound, so executeBindings only clears the flag that hasPendingBindings
 * reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.EmptyView;

public final class RecyclerRefreshBinding extends ListRefreshBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();


    static {
        // Slots 1 to 5 hold the listed views and slot 0 is the root, giving the six slots passed
        // to mapBindings.
        viewIds.put(R.id.tv_hint, 1);
        viewIds.put(R.id.bottom_divider, 2);
        viewIds.put(R.id.empty_view, 3);
        viewIds.put(R.id.srl, 4);
        viewIds.put(R.id.recycle_view, 5);
    }

    /**
     * Starts with all bits set, so the screen is pending before its first pass.
     */
    public long dirtyFlags = -1;


    public RecyclerRefreshBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private RecyclerRefreshBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {

        // The base takes the divider, empty view, list, refresh layout and hint, in that order,
        // from slots 2, 3, 5, 4 and 1.
        super(bindingComponent, root, (View) bindings[2], (EmptyView) bindings[3], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[4], (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
    public final boolean n0(int localFieldId, int id, Object changeObject) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        return true;
    }

}
