/*
 * Binding for a coin-package layout with ten ID'd views under a FrameLayout root. Eight views are
 * handed to InAppIncludeBinding, and the coin icon and shimmer frame are only cast. It accepts
 * variable id 61 but only unboxes it, and e merely clears the dirty flags, so nothing here pushes
 * data into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class CoinsBinding extends InAppIncludeBinding {
    /**
     * Values are slots in the 11-entry array, and the constructor's casts depend on this
     * numbering. For example, price is slot 10 and price_shadow is slot 9, and both go to the base
     * first.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 until d0 sets it to 2. Y reads true in both states until e clears it.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_coins, 1);
        sViewsWithIds.put(R.id.tv_coins, 2);
        sViewsWithIds.put(R.id.reward_vip, 3);
        sViewsWithIds.put(R.id.save_layout, 4);
        sViewsWithIds.put(R.id.save_count, 5);
        sViewsWithIds.put(R.id.save_tag, 6);
        sViewsWithIds.put(R.id.save_best, 7);
        sViewsWithIds.put(R.id.shimmer, 8);
        sViewsWithIds.put(R.id.price_shadow, 9);
        sViewsWithIds.put(R.id.price, 10);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int index, int localFieldId, Object obj) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // Only id 61 is claimed. Its value is unboxed and dropped, so a non-Integer throws
        // ClassCastException and null throws NullPointerException before true is returned.
        if (61 != variableId) {
            return false;
        }
        ((Integer) variable).intValue();
        return true;
    }

    // The layout's views are collected once and handed to the private constructor.
    public CoinsBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private CoinsBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[10], (ImageView) bindings[9], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[2]);
        // The coin icon and the shimmer frame are cast to check their types but are kept in no
        // field.
        ImageView coinsIcon = (ImageView) bindings[1];
        FrameLayout shimmerLayout = (FrameLayout) bindings[8];
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            // The full-rebind state here is 2. It is set before o0 so that Y reports pending work.
            this.mDirtyFlags = 2L;
        }
        o0();
    }
}
