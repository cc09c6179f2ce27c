/*
 * Holds the views for tv_select, iv_coins, tv_coins and btn_purchase under a root FrameLayout, and
 * binds no variables. Only the two text views are passed to GenericViewsBinding; the icon and the
 * button are cast to check their types and then dropped. The dirty flag only records whether a
 * pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public final class PurchaseItemBinding extends GenericViewsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The root is index 0; tv_select is 1, iv_coins 2, tv_coins 3 and btn_purchase 4, matching
        // the 5 passed to i0.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_select, 1);
        sViewsWithIds.put(R.id.iv_coins, 2);
        sViewsWithIds.put(R.id.tv_coins, 3);
        sViewsWithIds.put(R.id.btn_purchase, 4);
    }

    public PurchaseItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PurchaseItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass gets the coin count (index 3) before the select label (index 1).
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // views without fields are only type-checked
        StateAnimatorButton purchaseButton = (StateAnimatorButton) bindings[4];
        ImageView coinsIcon = (ImageView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        // No variable feeds any view, so the pass only clears the pending bit.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
