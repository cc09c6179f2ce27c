/*
 * Concrete SingleImageBinding with no variables that maps a two-slot array: slot 0 is a root
 * FrameLayout and slot 1 is the ImageView found by the image id. That id comes from the net.aihelp
 * R class. After tagging the root with itself, the binding marks one refresh, which only clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import net.aihelp.R;


public final class ImageOnlyBinding extends SingleImageBinding {

    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }

    public ImageOnlyBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // Views mapped from the layout, indexed by binding position.
    private ImageOnlyBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Only the ImageView is kept. The root's tag is cleared, but the root is not stored.
        super(bindingComponent, view, (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized(this) {
            // One bit is enough because no variable can mark the binding dirty.
            this.mDirtyFlags = 1L;
        }

        this.o0();
    }

    @Override
    public final void e() {
        synchronized(this) {
            // The refresh changes no view and only brings Y back to false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean handled = true;
        return handled;
    }
}
