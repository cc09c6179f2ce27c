/*
 * Binds a two-button dialog layout. Title, content, cancel and OK ids fill slots 1 to 4, and the
 * root LinearLayout fills slot 0. The private constructor hands the four views to
 * TwoButtonBinding, with the root first and the component last. No variables or bound values
 * exist: setVariable reports every id as set, and executeBindings only clears the dirty flag set
 * by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class DialogBinding2 extends TwoButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_content, 2);
        sViewsWithIds.put(R.id.dialog_cancel, 3);
        sViewsWithIds.put(R.id.dialog_ok, 4);
    }

    public long dirtyFlags = -1L;

    public DialogBinding2(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 plus the four mapped ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by binding position.
    private DialogBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The order passed is cancel, OK, content, title (slots 3, 4, 2, 1). Swapping the two
        // Button slots or the two TextView slots would still compile and would silently exchange
        // those views.
        super(root, (Button) bindings[3], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
