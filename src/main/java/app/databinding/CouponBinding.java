/*
 * Concrete binding for a coupon layout with one included layout and no bound variables. The static
 * block fills an include table and a view-id-to-slot map, the constructor casts those slots into
 * the superclass fields, and dirtyFlags records pending work under the instance lock: d0 sets a
 * full-refresh bit, the included binding's change callback sets bit 1, Y reports whether anything
 * is pending, and e clears the flags before handing off to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class CouponBinding extends CouponBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's d0 call replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public CouponBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private CouponBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 is the included learn_more_content binding registered in sIncludes; the others
        // follow sViewsWithIds: 7 coupon_hint, 5 iv_close, 8 recycle_view, 4 tv_coins, 6
        // view_switcher.
        super(bindingComponent, view, (TextView) bindings[7], (ButtonBinding) bindings[2], (ImageView) bindings[5], (RecyclerView) bindings[8], (TextView) bindings[4], (ViewSwitcher) bindings[6]);
        // The included binding can be null, so its m field is set only when it exists.
        if (learnMoreContent != null) {
            learnMoreContent.m = this;
        }
        ((CardView) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.a(1, new int[]{2}, new int[]{R.layout.learn_more_content}, new String[]{"learn_more_content"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.view_switcher, 6);
        sViewsWithIds.put(R.id.coupon_hint, 7);
        sViewsWithIds.put(R.id.recycle_view, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }


    @Override
    public final boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Reached only when this binding's own flags are clear; the included binding's Y then
        // decides the result.
        return learnMoreContent.Y();
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending bit 1 is replaced by the full-refresh bit
            // 2.
            dirtyFlags = 2L;
        }
        learnMoreContent.d0();
        o0();
    }


    @Override
    public final void e() {
        synchronized (this) {
            // The flags are cleared without being read; the only remaining step is the included
            // binding's h call.
            dirtyFlags = 0L;
        }
        learnMoreContent.h();
    }

    @Override
    public final boolean n0(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                return onLearnMoreContentChange(i2, (ButtonBinding) obj);
            default:
                return false;
        }
    }

    private boolean onLearnMoreContentChange(int i, ButtonBinding rdLearnMoreBinding) {
        // Only field id 0 sets bit 1; any other id reports no change.
        if (i != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public final boolean p0(int i, Object obj) {
        // Every variable id is accepted and its value ignored.
        return true;
    }
}
