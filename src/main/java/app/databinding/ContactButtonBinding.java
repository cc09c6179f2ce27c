/*
 * Concrete binding with no variables. It maps a four-slot view array onto BaseViewBinding's views,
 * tags the root with itself and marks itself dirty once. Its refresh only clears the dirty bits,
 * so this class changes no view after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class ContactButtonBinding extends BaseViewBinding {

    public long mDirtyFlags = -1;

    /**
     * Maps layout view ids to array slots 1 to 3; slot 0 is the root FrameLayout and needs no
     * entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.fl_btn, 2);
        sViewsWithIds.put(R.id.tv_contact, 3);
    }

    public ContactButtonBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Views mapped from the layout, indexed by binding position.
    private ContactButtonBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order differs from the id table: fl_btn (slot 2) comes first, then shadow
        // (1), then tv_contact (3).
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (View) bindings[1], (TextView) bindings[3]);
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
            // Only bit 0 is used, and e clears it without touching any view.
            this.mDirtyFlags = 1L;
        }

        this.o0();
    }

    @Override
    public final void e() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        // Every variable id is reported as handled, and the value is not stored.
        boolean handled = true;
        return handled;
    }
}
