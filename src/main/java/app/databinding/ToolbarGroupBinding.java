/*
 * Binds a LinearLayout holding a custom Toolbar widget and a LinearLayout group, and passes both
 * to ToolbarBinding. Its one piece of state is dirtyFlags, which d0 sets to 1, e resets to 0 and Y
 * checks, each inside a lock on this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.Toolbar;


public final class ToolbarGroupBinding extends ToolbarBinding {

    /**
     * The toolbar sits at slot 1 and the group at slot 2; the constructor passes the group first.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.ll_group, 2);
    }

    public long dirtyFlags = -1;

    public ToolbarGroupBinding(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.i0(component, root, 3, null, viewIds));
    }

    private ToolbarGroupBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (LinearLayout) bindings[2], (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        // Runs after the root is tagged under TagKeys.dataBinding, so d0 starts with the binding
        // fully wired.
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
