/*
 * Binds a dialog layout with a content text and two buttons. mapBindings fills a four-slot array,
 * and the private constructor hands slots 1 to 3 to DualButtonBinding and clears the tag on the
 * root LinearLayout. No expressions are bound, so a binding pass only clears the invalidation bit
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ConfirmDialogBinding extends DualButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the three id-mapped views take slots 1 to 3, and mapBindings gets
        // a size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_content, 1);
        sViewsWithIds.put(R.id.dialog_cancel, 2);
        sViewsWithIds.put(R.id.dialog_settings, 3);
    }

    public long dirtyFlags = -1L;

    public ConfirmDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the cancel button (slot 2), the content text (slot 1) and the settings
        // button (slot 3), in that order.
        super(bindingComponent, root, (Button) bindings[2], (TextView) bindings[1],
                (Button) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the tags are set, so the first requested pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n0(
            int localFieldId, int fieldId, Object object) {
        // Observes no fields, so it never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does here.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }
}
