/*
 * Binds the coupon dialog layout, which nests a LearnMoreContentBinding for the
 * learn_more_content_no_title layout inside its RelativeLayout. mapBindings fills ten slots from
 * both the include table and the id map. The private constructor passes the views and the nested
 * binding to CouponBindingBase. invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's own flags and then forward to the nested binding. Bit 0x2 marks invalidation; 0x1
 * marks a change reported by the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;

public final class CouponDialogBinding extends CouponBindingBase {

    /**
     * Sized 10 to match the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.a(1, new int[]{2}, new int[]{R.layout.learn_more_content_no_title}, new String[]{"learn_more_content_no_title"});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 3 to 9, after the root CardView in 0, the RelativeLayout in 1
        // and the nested binding in 2.
        sViewsWithIds.put(R.id.coupon_hint, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.view_switcher, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.recycle_view, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    public long dirtyFlags = -1L;

    public CouponDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CouponDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the hint text, 2 the nested binding,
        // 4 the close icon, 8 the list, 7 the description, 6 the price and 5 the switcher.
        super(bindingComponent, root, (TextView) bindings[3],
                (LearnMoreContentBinding) bindings[2], (ImageView) bindings[4],
                (RecyclerView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[6], (ViewSwitcher) bindings[5]);
        ProgressBar progressBar = (ProgressBar) bindings[9];
        if (learnMoreInclude != null) {
            learnMoreInclude.m = this;
        }
        ((CardView) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must follow the base constructor, because invalidateAll dereferences learnMoreInclude.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so it also has a pass pending after this call.
        learnMoreInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for the outer binding.
        if (learnMoreInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final boolean n0(
            int localFieldId, int fieldId, Object object) {
        // Only local field 0, the nested binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onLearnMoreChanged((LearnMoreContentBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the whole included binding.
    private boolean onLearnMoreChanged(LearnMoreContentBinding LearnMoreObj, int fieldId) {
        // Only field id 0 marks this binding dirty; other field ids return false and set no bit.
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true after recording 0x1 tells the caller that a rebind is needed.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions of its own, so clearing the flags is all this binding does
            // before turning to the nested binding.
            dirtyFlags = 0L;
        }

        learnMoreInclude.h();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
