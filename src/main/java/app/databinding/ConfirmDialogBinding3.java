/*
 * Binds a confirm dialog layout rooted in a ConstraintLayout and hands its cancel and confirm
 * texts, title and two line views to ViewTextsBinding. It keeps no variable state, only one
 * dirtyFlags value that d0 sets to 1, e clears and Y tests, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class ConfirmDialogBinding3 extends ViewTextsBinding {
    /**
     * Assigns slots 1 to 6 in layout order; the title id comes from a separate R class, unlike the
     * rest.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btn_parent, 1);
        viewIds.put(R.id.confirm, 2);
        viewIds.put(R.id.middle_line, 3);
        viewIds.put(R.id.cancel, 4);
        viewIds.put(net.aihelp.R.id.title, 5);
        viewIds.put(R.id.top_line, 6);
    }

    public long dirtyFlags = -1;

    public ConfirmDialogBinding3(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.i0(component, root, 7, null, viewIds));
    }

    /**
     * The superclass receives slots 4, 2, 3, 5, 6, which by the id table are cancel, confirm,
     * middle line, title and top line.
     */
    private ConfirmDialogBinding3(View root, DataBindingComponent component, Object[] bindings) {
        super(
                component,
                root,
                (TextView) bindings[4],
                (TextView) bindings[2],
                (View) bindings[3],
                (TextView) bindings[5],
                (View) bindings[6]
        );
        LinearLayout buttonParent = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0's tag is cleared, then this binding is recorded on the root under
        // TagKeys.dataBinding so it can be fetched back from the root view.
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

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
