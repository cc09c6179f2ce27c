/*
 * Binds a layout of a SaveMoneyView and two texts under a root RelativeLayout. Three ids fill
 * slots 1 to 3 and the root fills slot 0. The private constructor passes the three views to
 * SaveMoneyBinding. Nothing is bound from data: setVariable reports every id as set, and
 * executeBindings only clears the flag raised by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.vip.SaveMoneyView;

public final class SaveMoneyBinding2 extends SaveMoneyBinding {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sm_discount, 1);
        sViewsWithIds.put(R.id.tv_months, 2);
        sViewsWithIds.put(R.id.tv_subscribe, 3);
    }

    public long dirtyFlags = -1L;

    public SaveMoneyBinding2(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root at 0 plus the three ids mapped above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by binding position.
    private SaveMoneyBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 must hold a SaveMoneyView; otherwise the cast throws ClassCastException during
        // inflation.
        super(bindingComponent, root, (SaveMoneyView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
            // Any nonzero value marks a pending rebind, and 1 is the only bit this binding uses.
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
