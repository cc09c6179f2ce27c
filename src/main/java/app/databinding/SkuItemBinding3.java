/*
 * Binds a coin SKU item with a flag view, a container, and price, VIP reward and coin count texts
 * to a CoinSkuBinding base. d0 sets dirty bit 2 and requests a rebind, and e clears the flags
 * without changing any view. n0 reports no change, and p0 accepts only variable id 61.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView;

public final class SkuItemBinding3 extends CoinSkuBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.iv_coins, 2);
        sViewsWithIds.put(R.id.tv_coins, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.item_flag, 5);
        sViewsWithIds.put(R.id.reward_vip, 6);
    }

    public SkuItemBinding3(View view, DataBindingComponent dataBindingComponent) {
        // Seven slots: 0 is the root RelativeLayout and 1 to 6 are the ids registered above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor
    private SkuItemBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base order by slot is 5, 1, 4, 6, 3, so price and reward_vip sit between the
        // container and tv_coins.
        super(dataBindingComponent, view, (SkuItemFlagView) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void d0() {
        synchronized (this) {
            // Any nonzero value makes Y report a pending rebind.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean n0(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean p0(int i, Object obj) {
        boolean z = true;
        switch (i) {
            // The value must be an Integer: a null object throws NullPointerException on unboxing
            // and another type throws ClassCastException, while every other id returns false.
            case 61:
                ((Integer) obj).intValue();
                break;
            default:
                z = false;
                break;
        }
        return z;
    }
}
