/*
 * Binds a dialog layout whose root LinearLayout holds four TextViews, passes them to
 * AbstractQuadTextBinding and stores this binding on the root view. No variable or observed field
 * is handled; d0() sets mDirtyFlags to 1, Y() reports it while it is nonzero, and e() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import net.aihelp.R;

public final class ConfirmDialogBinding2 extends AbstractQuadTextBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding2(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // Five slots: 0 is the root layout, and 1 to 4 are filled through sViewIds.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 5, null, sViewIds));
    }

    private ConfirmDialogBinding2(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        // Slots are passed in the order 2, 4, 1, 3, so body, no, title and yes reach the
        // superclass in that order.
        super(parentComponent, root, (TextView) viewRefs[2], (TextView) viewRefs[4], (TextView) viewRefs[1], (TextView) viewRefs[3]);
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
        // Returns true for any variable id without storing the value.
        return true;
    }

    static {
        SparseIntArray values = new SparseIntArray();
        sViewIds = values;
        values.put(R.id.title, 1);
        values.put(com.galtavik.happy.R.id.body, 2);
        values.put(com.galtavik.happy.R.id.yes, 3);
        values.put(com.galtavik.happy.R.id.no, 4);
    }
}
