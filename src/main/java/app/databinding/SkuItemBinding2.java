/*
 * Binds a SKU item. Five views are found by id, and four of them go to the superclass: the flag
 * view, price, reward and coin TextViews. setVariable accepts only id 61, unboxing its Integer and
 * then discarding it, so nothing is bound. invalidateAll sets bit 0x2, and executeBindings clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView;

public final class SkuItemBinding2 extends SkuItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_coins, 1);
        sViewsWithIds.put(R.id.tv_coins, 2);
        sViewsWithIds.put(R.id.reward_vip, 3);
        sViewsWithIds.put(R.id.item_flag, 4);
        sViewsWithIds.put(R.id.price, 5);
    }

    public SkuItemBinding2(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 and the ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SkuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass by slot: item_flag 4, price 5, reward_vip 3, tv_coins 2.
        super(bindingComponent, root
            , (SkuItemFlagView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind state is the single bit 0x2, which executeBindings discards like
                // any other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast and unboxing still run: a null value throws NullPointerException, and a
        // non-Integer throws ClassCastException.
        if (61 == variableId) {
            // the value is accepted but not bound to any view
            ((Integer) variable).intValue();
        }
        else {
            // Other ids are reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
