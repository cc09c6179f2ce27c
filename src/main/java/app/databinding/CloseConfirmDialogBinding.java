/*
 * Binds a dialog layout with a close icon, a title, content text, and cancel and confirm buttons
 * under a RelativeLayout root, and binds no data variables. The constructor maps six slots, passes
 * four of the views to the base class, tags the root with this binding and marks it dirty. After
 * that, executeBindings only clears the flag that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class CloseConfirmDialogBinding extends CardActionBinding {

    /**
     * Slots 1 to 5 hold the listed views and slot 0 is the root, giving the six slots passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_close, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_content, 3);
        viewIds.put(R.id.btn_cancel, 4);
        viewIds.put(R.id.btn_confirm, 5);
    }

    /**
     * Starts with all bits set, so the dialog is pending until its first pass.
     */
    public long dirtyFlags = -1L;


    public CloseConfirmDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CloseConfirmDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base takes the cancel button, close icon, content and title, in that order, from
        // slots 4, 1, 3 and 2.
        super(bindingComponent, root, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        Button confirmButton = (Button) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since no variable feeds any view.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int id, Object changeObject) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
