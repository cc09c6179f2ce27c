/*
 * Binds a dialog with a title, content text, and cancel and confirm buttons under a LinearLayout
 * root, and binds no data variables. The constructor maps five slots, hands the four views to the
 * base class, tags the root with this binding and marks it dirty. executeBindings then just clears
 * the flag that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ConfirmDialogBinding8 extends TwoButtonBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 4 hold the listed views and slot 0 is the root, giving the five slots passed
        // to mapBindings.
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_content, 2);
        viewIds.put(R.id.btn_cancel, 3);
        viewIds.put(R.id.btn_confirm, 4);
    }

    /**
     * Starts with all bits set, so the dialog is pending until its first pass.
     */
    public long dirtyFlags = -1L;


    public ConfirmDialogBinding8(View root, DataBindingComponent bindingComponent) {

        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ConfirmDialogBinding8(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // This base takes the root first and the component last; the views in between are cancel
        // (slot 3), confirm (slot 4), content (slot 2) and title (slot 1).
        super(root, (Button) bindings[3], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);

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
