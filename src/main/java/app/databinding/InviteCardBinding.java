/*
 * Binds a layout whose root CardView holds a TextView and a Button, passes them to
 * CardButtonBinding and stores this binding on the root view. It accepts one variable, id 29, and
 * observes no fields; d0() resets mDirtyFlags, Y() reports it while it is nonzero, and e() clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class InviteCardBinding extends CardButtonBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    public InviteCardBinding(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // Three slots: the CardView root at 0, tv_message at 1 and btn_invite at 2.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 3, null, sViewIds));
    }

    private InviteCardBinding(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        super(parentComponent, root,
            (Button) viewRefs[2],
            (CardView) viewRefs[0],
            (TextView) viewRefs[1]);
        this.cardView.setTag(null);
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
            // Resets to 2; Y() only tests for nonzero, and e() clears the field whatever bits are
            // set.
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
        // Any other id returns false. For id 29, a null value throws NullPointerException and a
        // non-Integer throws ClassCastException at the unboxing line.
        if (29 == variable) {
            // The value is unboxed but not bound to any view.
            ((Integer) value).intValue();
            return true;
        }
        return false;
    }

    static {
        SparseIntArray values = new SparseIntArray();
        sViewIds = values;
        values.put(R.id.tv_message, 1);
        values.put(R.id.btn_invite, 2);
    }
}
