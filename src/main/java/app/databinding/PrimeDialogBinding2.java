/*
 * Binds a static dialog layout with no variables, so binding work comes down to clearing the dirty
 * flags. Seven slots are mapped: slot 0 is the root ConstraintLayout, passed to the base class as
 * mboundView0, and slots 1 to 6 come from layout ids. Slot 6 is mapped but not passed on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class PrimeDialogBinding2 extends PrimeDialogBinding  {

    /**
     * Every slot except the root comes from this table, so none of these views needs a binding
     * tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_close, 1);
        viewIds.put(R.id.prime_dialog_title, 2);
        viewIds.put(R.id.prime_dialog_content, 3);
        viewIds.put(R.id.what_bg, 4);
        viewIds.put(R.id.what_is_prime, 5);
        viewIds.put(R.id.prime_top, 6);
    }

    public PrimeDialogBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private PrimeDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit meaning a full invalidation; it only keeps hasPendingBindings true
            // until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, so callers are told that any
        // variable was set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views, so clearing the flags is all that is needed to
        // end the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
