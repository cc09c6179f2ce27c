/*
 * Binding for a title bar with back and confirm images and a title text, with no variables. Its
 * dirty flags only mark the first pass: d0() sets bit 0 and calls o0, Y() reports that bit, and
 * e() clears it without changing a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class TitleBarBinding2 extends ToolbarDetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Slots are back image 1, title 2 and confirm image 3, matching the constructor casts;
        // slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_confirm, 3);
    }

    public TitleBarBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.i0(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private TitleBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[3],
                (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Only the root's tag is cleared here, before this binding sets its own tag on the view.
        this.root.setTag(null);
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
        // Returns true for every variable id without storing anything.
        return true;
    }
}
