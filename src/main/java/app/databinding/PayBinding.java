/*
 * Binds a layout whose root LinearLayout holds a RecyclerView and a Button, passes both to
 * ButtonListBinding and stores this binding on the root view. No variable or observed field is
 * handled; d0() sets mDirtyFlags to 1, it keeps Y() true while nonzero, and e() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class PayBinding extends ButtonListBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    public PayBinding(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // Three slots: the root at 0, recycle_view at 1 and pay_now at 2.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 3, null, sViewIds));
    }

    private PayBinding(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        // pay_now (2) is passed as the Button and recycle_view (1) as the RecyclerView.
        super(parentComponent, root,
            (Button) viewRefs[2],
            (RecyclerView) viewRefs[1]);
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
        // Returns false for every change, whatever the field or object id.
        return false;
    }

    @Override
    public final boolean p0(int variable, Object value) {
        return true;
    }

    static {
        SparseIntArray values = new SparseIntArray();
        sViewIds = values;
        values.put(R.id.recycle_view, 1);
        values.put(R.id.pay_now, 2);
    }
}
