/*
 * Binds a dialog layout with a content area, a title text and an OK button. Three ids map to slots
 * 1 to 3 and the root LinearLayout takes slot 0. The private constructor passes the button and
 * text to StateButtonBinding and also keeps them in its own fields. The dirty flag is only set by
 * invalidateAll and cleared by executeBindings. setVariable reports every id as set without
 * storing anything, so no view receives bound data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public final class ButtonDialogBinding extends StateButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_content_layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }

    public long dirtyFlags = -1L;
    // The VIP chat reject dialog's text and OK button under the names the call fragment reads.
    public final TextView contentText;
    public final StateAnimatorButton okButton;

    public ButtonDialogBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by binding position.
    private ButtonDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (StateAnimatorButton) bindings[3], (TextView) bindings[2]);
        // Type-checked only; the base binding keeps no field for the content layout.
        LinearLayout contentLayout = (LinearLayout) bindings[1];
        // These are the same view objects, slots 2 and 3, already passed to the superclass
        // constructor, held again under these names.
        contentText = (TextView) bindings[2];
        okButton = (StateAnimatorButton) bindings[3];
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
            // Any nonzero value marks a pending rebind, and 1 is the only bit this binding uses.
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
