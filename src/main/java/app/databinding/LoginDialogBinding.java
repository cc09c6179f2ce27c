/*
 * Concrete binding for a login dialog layout with four mapped child views and no includes, bound
 * variables or observed fields, so its flag handling reduces to one bit: d0 sets it, Y reports it
 * and e clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import net.aihelp.R;

public final class LoginDialogBinding extends LoginDialogBase {
    public LoginDialogBinding(View view, DataBindingComponent bindingComponent) {
        // null stands in for an include table since this layout registers none; the slots read
        // below stay within 0 to 4.
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 5, null, viewIdMap));
    }

    private LoginDialogBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots follow viewIdMap: 2 body, 3 cancel, 4 login, 1 title, passed in that order to the
        // superclass.
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    /**
     * Declared above the static block so it exists before the puts run, since Java runs static
     * initializers in textual order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, but the constructor's d0 call sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.galtavik.happy.R.id.body, 2);
        viewIdMap.put(com.galtavik.happy.R.id.cancel, 3);
        viewIdMap.put(com.galtavik.happy.R.id.login, 4);
    }


    @Override
    public final boolean p0(int localFieldId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }


    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o0();
    }


    @Override
    public final boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings exist, so clear own flags mean nothing is pending.
        return false;
    }


    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }
}
