/*
 * Binds a FrameLayout holding a shadow View and a progress TextView, and passes both to
 * ViewTextBinding. It has no variables of its own; dirtyFlags is set to 1 by d0, reset by e and
 * read by Y, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class ProgressShadowBinding extends ViewTextBinding {

    /**
     * The shadow is slot 1 and the progress text slot 2; slot 0 is the frame.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.shadow, 1);
        viewIds.put(R.id.tv_progress, 2);
    }

    /**
     * Starts at -1 so Y answers true before any d0 or e call.
     */
    public long dirtyFlags = -1;

    public ProgressShadowBinding(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.i0(component, root, 3, null, viewIds));
    }

    private ProgressShadowBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (View) bindings[1], (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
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

    /**
     * Returns false unconditionally, since there is no observed field here to change.
     */
    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
