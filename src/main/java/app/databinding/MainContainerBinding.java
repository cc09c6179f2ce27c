/*
 * Binding for a container layout that has no variables or bound expressions. It only maps the
 * layout's views into the base fields and keeps the dirty-flag bookkeeping the data-binding
 * runtime expects. invalidateAll sets the one flag bit, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.EnhanceBottomNavigationViewEx;
import com.galtavik.happy.ui.widgets.animtebtn.SelectableButtonLayout;

public final class MainContainerBinding extends ContainerBindingBase {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root FrameLayout, which
     * has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fmt_container, 1);
        sViewsWithIds.put(R.id.btm_navi, 2);
        sViewsWithIds.put(R.id.super_star, 3);
        sViewsWithIds.put(R.id.cdv, 4);
    }
    public long mDirtyFlags = -1L;

    public MainContainerBinding(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four id-mapped views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MainContainerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (EnhanceBottomNavigationViewEx) bindings[2], (CountDownView) bindings[4], (SelectableButtonLayout) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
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
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so every change report returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bits is all the binding does here; hasPendingBindings then returns false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
