/*
 * Binds a two-button confirmation layout to TwoTextBinding3, passing its not_really and really
 * text views in slot order. Construction fills a three-slot array with mapBindings, clears the
 * FrameLayout root's tag, registers the binding on the root and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ConfirmDialogBinding4 extends TwoTextBinding3 {

    public static final SparseIntArray viewIds;

    /**
     * Trace: the flag is -1 at field init and 1 after the constructor's invalidateAll.
     * hasPendingBindings therefore stays true until executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.not_really, 1);
        viewIds.put(R.id.really, 2);
    }

    public ConfirmDialogBinding4(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ConfirmDialogBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Because of this tag, DataBindingUtil.getBinding on the root returns this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
