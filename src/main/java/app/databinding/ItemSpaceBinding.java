/*
 * Binds a layout whose root ConstraintLayout holds a TextView, an ImageView and a Space, passes
 * them to BaseViewBinding and stores this binding on the root view. No variable or observed field
 * is handled; d0() sets mDirtyFlags to 1, it keeps Y() true while nonzero, and e() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class ItemSpaceBinding extends BaseViewBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    public ItemSpaceBinding(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // Four slots: the root at 0 plus tv_name, iv_icon and space at 1 to 3.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 4, null, sViewIds));
    }

    private ItemSpaceBinding(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        // The 0 after the root goes to BaseViewBinding as it stands, followed by iv_icon (2),
        // space (3) and tv_name (1).
        super(parentComponent, root, 0,
            (ImageView) viewRefs[2],
            (Space) viewRefs[3],
            (TextView) viewRefs[1]);
        ((ConstraintLayout) viewRefs[0]).setTag(null);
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
        // Returns true for every variable id and keeps no value.
        return true;
    }

    static {
        SparseIntArray values = new SparseIntArray();
        sViewIds = values;
        values.put(R.id.tv_name, 1);
        values.put(R.id.iv_icon, 2);
        values.put(R.id.space, 3);
    }
}
