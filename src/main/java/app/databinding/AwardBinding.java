/*
 * Binds a layout whose root LinearLayout holds two TextViews, passes the views to TwoTextBinding2
 * and stores this binding on the root view. No variables or observed fields are handled, so
 * mDirtyFlags is the only state: d0() sets it to 1, Y() reports dirty while it is nonzero, and e()
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class AwardBinding extends TwoTextBinding2 {
    public static final SparseIntArray sViewIds;
    /**
     * Starts with every bit set until the constructor's d0() sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public AwardBinding(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // The 3 equals the number of slots the private constructor reads: 0 for the root layout,
        // and 1 and 2 from sViewIds.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 3, null, sViewIds));
    }

    private AwardBinding(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        super(parentComponent, root,
            (TextView) viewRefs[2],
            (TextView) viewRefs[1]);
        ((LinearLayout) viewRefs[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int objectId, Object obj) {
        return false;
    }

    @Override
    public final boolean p0(int variable, Object value) {
        return true;
    }

    static {
        SparseIntArray values = new SparseIntArray();
        sViewIds = values;
        // award_title fills slot 1, which is passed as the second TextView; award_des fills slot
        // 2, which is passed first.
        values.put(R.id.award_title, 1);
        values.put(R.id.award_des, 2);
    }
}
