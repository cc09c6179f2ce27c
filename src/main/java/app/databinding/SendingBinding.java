/*
 * Binds a layout whose root FrameLayout holds a ContentLoadingProgressBar and an ImageView, passes
 * them to ProgressImageBinding and stores this binding on the root view. No variable or observed
 * field is handled; d0() sets mDirtyFlags to 1, it keeps Y() true while nonzero, and e() clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class SendingBinding extends ProgressImageBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    public SendingBinding(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // Three slots: the root at 0, sending at 1 and send_failed at 2.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 3, null, sViewIds));
    }

    private SendingBinding(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        // send_failed (2) is passed as the ImageView and sending (1) as the progress bar.
        super(parentComponent, root,
            (ImageView) viewRefs[2],
            (ContentLoadingProgressBar) viewRefs[1]);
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
        // Every variable id is reported as handled, and no value is kept.
        return true;
    }

    static {
        SparseIntArray values = new SparseIntArray();
        sViewIds = values;
        values.put(R.id.sending, 1);
        values.put(R.id.send_failed, 2);
    }
}
