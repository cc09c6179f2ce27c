/*
 * Binds a dialog of title, body, yes and no texts. The four ids fill slots 1 to 4 and the root
 * LinearLayout fills slot 0. The private constructor hands the four TextViews to
 * GenericViewsBinding. Nothing is bound from data: setVariable reports every id as set, and
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import net.aihelp.R;

public final class HelpDialogBinding extends GenericViewsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // title comes from the net.aihelp R class imported here, while the other three ids are
        // qualified with the app's own R.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.galtavik.happy.R.id.body, 2);
        sViewsWithIds.put(com.galtavik.happy.R.id.yes, 3);
        sViewsWithIds.put(com.galtavik.happy.R.id.no, 4);
    }

    public long dirtyFlags = -1L;

    public HelpDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by binding position.
    private HelpDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes 0 ahead of the views, then body, no, title and yes (slots 2, 4, 1, 3), an order
        // unlike the slot order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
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
