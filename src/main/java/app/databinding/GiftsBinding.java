/*
 * Binds a layout with a LinearLayout at slot 0, a title TextView and a gifts LinearLayout, and
 * passes the last two to BaseItemBinding. With no variables or observed fields, mDirtyFlags only
 * records whether invalidateAll has run since the last executeBindings, which just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class GiftsBinding extends BaseItemBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, the only bit this class uses.
     */
    public long mDirtyFlags = -1L;

    static {
        // tv_title takes slot 1 and ll_gifts slot 2 of the three-slot array. Slot 0 is the
        // LinearLayout whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_gifts, 2);
    }

    public GiftsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The views are mapped before the superclass receives them.
    private GiftsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass takes the gifts layout before the title, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, (LinearLayout) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts and drops any variable id, since the layout has nothing to bind.
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is written to views. Clearing the flag is enough to make hasPendingBindings
        // return false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
