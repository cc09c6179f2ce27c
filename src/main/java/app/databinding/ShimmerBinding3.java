/*
 * Binding for a frame that holds a shimmer layout and has no variables, so its flags only record
 * whether the first e() has run. d0() sets one bit and calls o0, Y() reports that bit, and e()
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.databinding.TagKeys;

public final class ShimmerBinding3 extends ShimmerBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // The shimmer layout is slot 1, matching the cast in the private constructor; slot 0 is
        // the root FrameLayout.
        sViewsWithIds.put(R.id.sfl, 1);
    }

    public ShimmerBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.i0(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ShimmerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ShimmerFrameLayout) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        o0();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final boolean p0(int variableId, Object iVariable) {
        // Any variable id is reported as set without a value being stored.
        return true;
    }
}
