/*
 * Holds the views found by the ids title_bar, back, coin_vip, coin_number, reward_coin,
 * coin_price, container and layout_support under a root FrameLayout, and binds no variables. The
 * id map gives each view an index, the private constructor passes them to CoinVipBase in that
 * class's own parameter order, and d0, Y and e only set, report and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.support.ShowSupportView;

public final class CoinVipBinding extends CoinVipBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Index 0 is the root FrameLayout; the ids take indexes 1 through 8, matching the 9 passed
        // to i0 below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.coin_vip, 3);
        sViewsWithIds.put(R.id.coin_number, 4);
        sViewsWithIds.put(R.id.reward_coin, 5);
        sViewsWithIds.put(R.id.coin_price, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.layout_support, 8);
    }

    public CoinVipBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CoinVipBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow CoinVipBase's order, not index order: back 2, coin number 4, coin price
        // 6, coin_vip image 3, container 7, support view 8, reward 5, title bar 1.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (ImageView) bindings[3], (FrameLayout) bindings[7], (ShowSupportView) bindings[8], (TextView) bindings[5], (ConstraintLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root under TagKeys.dataBinding, so it can be looked up later
        // from the view.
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
        // Returns true for any variable id even though nothing is stored, so a caller cannot tell
        // an unknown id from a handled one.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        // Clearing is the whole pass, since no view reads a variable.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
