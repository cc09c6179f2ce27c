/*
 * Binds a row of two texts, a name and a value, with no bound expressions. The constructor maps
 * the root LinearLayout, tv_name and tv_value into a three-slot array, passes all three to the
 * superclass, clears the root's tag through container and stores the binding on the root under
 * TagKeys.dataBinding. d0 marks one pass, Y reports it, and e() only clears the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class TextPairBinding extends LinearTwoTextBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tv_name, 1);
        VIEW_IDS.put(R.id.tv_value, 2);
    }

    public long dirtyFlags;

    public TextPairBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    private TextPairBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Slot 0 is the root view, passed on as container.
        super(bindingComponent, view, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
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
        // Every variable id is accepted and ignored.
        return true;
    }
}
