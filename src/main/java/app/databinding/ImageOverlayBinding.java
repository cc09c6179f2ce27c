/*
 * Binds a layout of a single ImageView inside a FrameLayout and passes both to ImageFrameBinding.
 * The id table has one entry, so the constructor asks for two slots: slot 0 for the frame and slot
 * 1 for the image. dirtyFlags is its only own state; d0 and e write it and Y reads it, all under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class ImageOverlayBinding extends ImageFrameBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_view, 1);
    }

    /**
     * The initial -1 is non-zero, so Y returns true even before the first d0 call.
     */
    public long dirtyFlags = -1;

    public ImageOverlayBinding(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.i0(component, root, 2, null, viewIds));
    }

    private ImageOverlayBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (FrameLayout) bindings[0], (ImageView) bindings[1]);

        // Uses the container field the superclass just set, which is the slot 0 view, to clear its
        // tag.
        container.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        // Returns true for any id and value; nothing is stored.
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
