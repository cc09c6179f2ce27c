/*
 * Concrete FooterBinding with no bindable variables. It builds a seven-slot view array, hands five
 * of the views to the superclass, tags the root with itself and runs one empty refresh. The icon
 * (slot 2) and the right image (slot 5) are mapped but not passed on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class DividerListItemBinding extends FooterBinding {

    public long mDirtyFlags = -1;

    /**
     * Slots 1 to 6 come from layout ids; slot 0 is the root LinearLayout, which is passed as
     * bodyLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topDivider, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_left, 3);
        sViewsWithIds.put(R.id.un_read_count, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.bottomDivider, 6);
    }

    public DividerListItemBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Views mapped from the layout, indexed by binding position.
    private DividerListItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments are, in order: bottom divider (6), root (0), top divider (1), left text
        // (3) and unread count text (4).
        super(bindingComponent, view, (View) bindings[6], (LinearLayout) bindings[0], (View) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        // bodyLayout is the root from slot 0, so this clears the root's tag before view is tagged
        // with the binding.
        this.bodyLayout.setTag(null);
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
            // A single bit is enough because no variable can mark this binding dirty.
            this.mDirtyFlags = 1L;
        }

        this.o0();
    }

    @Override
    public final void e() {
        // Nothing is bound, so the refresh only resets the flags to 0, and Y returns false until
        // d0 runs again.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        // Every id is reported as handled, and the value is dropped.
        boolean handled = true;
        return handled;
    }
}
