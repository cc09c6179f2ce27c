/*
 * Binds a layout with a Toolbar and four texts for day, week, month and total under a root
 * LinearLayout. Five ids fill slots 1 to 5 and the root fills slot 0. The private constructor
 * gives the four TextViews to QuadTextBinding and only type-checks the Toolbar. No data is bound:
 * setVariable reports every id as set, and executeBindings only clears the dirty flag set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.Toolbar;

public final class StatsToolbarBinding extends QuadTextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_day, 2);
        sViewsWithIds.put(R.id.tv_week, 3);
        sViewsWithIds.put(R.id.tv_month, 4);
        sViewsWithIds.put(R.id.tv_total, 5);
    }

    public long dirtyFlags = -1L;

    public StatsToolbarBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by binding position.
    private StatsToolbarBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The order passed is day, month, total, week (slots 2, 4, 5, 3), with the root first and
        // the component last. Since all four are TextViews, a swap would compile unnoticed.
        super(root, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], bindingComponent);
        // Type-checked only; the base binding keeps no field for the toolbar.
        Toolbar toolbar = (Toolbar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
