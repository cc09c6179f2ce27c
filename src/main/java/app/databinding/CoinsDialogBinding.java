/*
 * Binds a dialog layout whose root FrameLayout holds two TextViews, a Button and an ImageView,
 * passes them to AbstractActionBinding and stores this binding on the root view. Nothing is
 * observed and no variable is kept, so mDirtyFlags alone tracks state: d0() sets it to 1, Y()
 * reports it while it is nonzero, and e() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class CoinsDialogBinding extends AbstractActionBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    public CoinsDialogBinding(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // The 5 matches slots 0 to 4 read by the private constructor; slot 0 is the root
        // FrameLayout and the rest come from sViewIds.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 5, null, sViewIds));
    }

    private CoinsDialogBinding(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        // Traced through sViewIds: get_coins (3) is the Button, iv_close (4) is the ImageView, and
        // tv_content (2) and tv_title (1) are the two TextViews, in that order.
        super(root,
            (Button) viewRefs[3],
            (ImageView) viewRefs[4],
            (TextView) viewRefs[2],
            (TextView) viewRefs[1],
            parentComponent);
        ((FrameLayout) viewRefs[0]).setTag(null);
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
        values.put(R.id.tv_title, 1);
        values.put(R.id.tv_content, 2);
        values.put(R.id.get_coins, 3);
        values.put(R.id.iv_close, 4);
    }
}
