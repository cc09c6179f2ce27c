/*
 * Binds a layout with a root FrameLayout, two LinearLayouts, two ImageViews and two TextViews,
 * passes all seven views to DialogSendGiftForUnlockBinding and stores this binding on the root
 * view. There are no variables or observed fields; d0() sets mDirtyFlags to 1, it keeps Y() true
 * while nonzero, and e() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class GiftBinding extends DialogSendGiftForUnlockBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    public GiftBinding(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // Seven slots: 0 is the root FrameLayout and 1 to 6 come from sViewIds, so this count has
        // to grow with any id added there.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 7, null, sViewIds));
    }

    private GiftBinding(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        // Slots are passed in the order 3 (iv_gift), 4 (tv_coins), 5 (tv_send), 0 (root), 6
        // (view_close), 1 (view_container), 2 (view_gift).
        super(parentComponent, root,
            (ImageView) viewRefs[3],
            (TextView) viewRefs[4],
            (TextView) viewRefs[5],
            (FrameLayout) viewRefs[0],
            (ImageView) viewRefs[6],
            (LinearLayout) viewRefs[1],
            (LinearLayout) viewRefs[2]);
        // Clears the plain tag through the superclass field cancelView; the binding itself is
        // stored under a separate key on the next line, so the two tags do not overwrite each
        // other.
        this.cancelView.setTag(null);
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
        values.put(R.id.view_container, 1);
        values.put(R.id.view_gift, 2);
        values.put(R.id.iv_gift, 3);
        values.put(R.id.tv_coins, 4);
        values.put(R.id.tv_send, 5);
        values.put(R.id.view_close, 6);
    }
}
