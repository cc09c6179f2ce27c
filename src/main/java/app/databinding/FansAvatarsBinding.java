/*
 * Binds a row of three rounded avatar images with no bound expressions. The constructor maps the
 * root LinearLayout and iv_fans1 to iv_fans3 into a four-slot array, passes the three images to
 * the superclass in that order, and stores the binding on the root under TagKeys.dataBinding. d0
 * marks one pending pass, Y reports it, and e() only clears the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FansAvatarsBinding extends RoundedImagesBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slot numbers index the array built by mapBindings; slot 0 is the root.
        sparseIntArray.put(R.id.iv_fans1, 1);
        VIEW_IDS.put(R.id.iv_fans2, 2);
        VIEW_IDS.put(R.id.iv_fans3, 3);
    }

    public long dirtyFlags;

    public FansAvatarsBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    private FansAvatarsBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (RoundedImageView) bindings[1], (RoundedImageView) bindings[2], (RoundedImageView) bindings[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean p0(final int variableId, final Object variable) {
        // Every variable id is accepted and the value is ignored.
        return true;
    }
}
