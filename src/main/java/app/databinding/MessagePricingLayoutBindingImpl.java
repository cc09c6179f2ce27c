/*
 * Binds a dialog layout with a title, list, hint and send button by mapping them into five slots
 * and passing them to the base class. The constructor tags the root with this binding and calls
 * d0, which sets the dirty flag; e clears it, and Y reports whether it is still set. No variables
 * or observed fields exist, so a pass never writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

/**
 * Dialog binding with a title, a list, a hint and a send button, and no variables.
 */
public final class MessagePricingLayoutBindingImpl extends DialogListBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, so Y reports true until e runs.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 4 hold title, list, hint and button; slot 0 is the root layout.
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.lv_list, 2);
        viewIdMap.put(R.id.tv_hint, 3);
        viewIdMap.put(R.id.btn_send, 4);
    }

    public MessagePricingLayoutBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots. The root in slot 0 is passed to the base class as the dialog layout.
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 5, null, viewIdMap));
    }

    private MessagePricingLayoutBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[4], (ListView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);

        // The argument order is button 4, list 2, root 0, hint 3, title 1. Changing the slot
        // indexes requires matching this order.

        // The tag is cleared through the base-class field, which holds slot 0.
        this.footerLayout.setTag(null);

        // Attaches this binding to its root view under the dataBinding tag key.
        view.setTag(TagKeys.dataBinding, this);

        // Last step of construction, so the flag it sets is 1 once the object is fully built.
        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            // Assigns 1 rather than OR-ing, so earlier bits are dropped; one bit is enough to mark
            // work pending.
            dirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public boolean n0(int localFieldId, int num2, Object o) {
        // No observed fields, so every field change is ignored.
        return false;
    }

    @Override
    public boolean p0(int propertyId, Object value) {
        // Returns true for any property id.
        return true;
    }

    @Override
    public void e() {
        synchronized (this) {
            // Only resets the flags, because no view depends on them.
            this.dirtyFlags = 0;
        }
    }

}
