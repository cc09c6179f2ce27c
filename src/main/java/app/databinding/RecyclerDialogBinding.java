/*
 * Binds a dialog layout whose root ConstraintLayout holds a TextView, a RecyclerView, an inner
 * ConstraintLayout, a plain View and an ImageView, passes them to LayoutRecyclerBinding and stores
 * this binding on the root view. It accepts one variable, id 54, and observes no fields; d0()
 * resets mDirtyFlags, Y() reports it while it is nonzero, and e() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;
import net.aihelp.R;

public final class RecyclerDialogBinding extends LayoutRecyclerBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    public RecyclerDialogBinding(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // Six slots: the root at 0 and the five ids of sViewIds at 1 to 5.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 6, null, sViewIds));
    }

    private RecyclerDialogBinding(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        // The root comes first and the component last; between them go slots 4 (bg), 5 (close), 1
        // (title), 3 (action) and 2 (recycle_view).
        super(root,
            (View) viewRefs[4],
            (ImageView) viewRefs[5],
            (TextView) viewRefs[1],
            (ConstraintLayout) viewRefs[3],
            (RecyclerView) viewRefs[2],
            parentComponent);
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
            this.mDirtyFlags = 2L;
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
        // Other ids return false. The cast accepts null but throws ClassCastException for a value
        // that is not a View.OnClickListener.
        if (54 == variable) {
            // The listener is accepted but not bound to any view.
            View.OnClickListener listener = (View.OnClickListener) value;
            return true;
        }
        return false;
    }

    static {
        SparseIntArray values = new SparseIntArray();
        sViewIds = values;
        values.put(R.id.title, 1);
        values.put(com.galtavik.happy.R.id.recycle_view, 2);
        values.put(com.galtavik.happy.R.id.action, 3);
        values.put(com.galtavik.happy.R.id.bg, 4);
        values.put(com.galtavik.happy.R.id.close, 5);
    }
}
