/*
 * Binding for an anchor-online layout that has no bound variables. The static table maps seven
 * view IDs to slots 1 to 7 of an eight-slot array, and slot 0 is the root ConstraintLayout. The
 * private constructor passes six of those views up to AnchorOnlineBase, clears the root's tag,
 * stores itself on the view under TagKeys.dataBinding and calls d0, which sets the single dirty
 * bit. e writes no view; it only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AnchorOnlineBinding extends AnchorOnlineBase {
    /**
     * Slot numbers must match the casts in the private constructor. Slot 3 (iv_anchor_online) is
     * cast there but not passed to the base.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so Y reports pending work before d0 runs. d0 then narrows it to
     * 1 and e resets it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.ll_anchor_online, 2);
        sViewsWithIds.put(R.id.iv_anchor_online, 3);
        sViewsWithIds.put(R.id.tv_anchor_online, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_coins, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int index, int localFieldId, Object obj) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        return true;
    }

    // The layout's views are collected once and handed to the private constructor.
    public AnchorOnlineBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private AnchorOnlineBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (RoundedImageView) bindings[1], (ImageView) bindings[5], (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6]);
        ImageView onlineIcon = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            this.mDirtyFlags = 1L;
        }
        o0();
    }
}
