/*
 * Binding for a match item with an icon, a name and a recommend image. It has no variables or
 * expressions, so its dirty flags only record whether the first pass has run. d0() sets a single
 * bit and calls o0, Y() reports that bit until e() clears it, and e() changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class MatchItemBinding extends ImageTextBinding4 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Slot indices must match the constructor casts: icon 1 and recommend 3 as ImageView, and
        // name 2 as TextView.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_recommend, 3);
    }

    public MatchItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.i0(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private MatchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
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
        // Returns true for any variable id without storing the value.
        return true;
    }
}
