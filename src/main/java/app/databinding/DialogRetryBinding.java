/*
 * Creates the retry dialog's binding. mapBindings fills a four-slot array from sViewsWithIds, and
 * the private constructor passes the texts in slots 1 to 3 to AbstractThreeTextBinding, clears the
 * root's tag, registers this binding on the root and invalidates. A single dirty bit records a
 * pending rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;

/**
 * Binding of dialog_retry, the failed sign-in's dialog: the message, then retry (left) and skip
 * (right).
 */
public final class DialogRetryBinding extends AbstractThreeTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at the start, so the binding counts as pending until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.tv_retry, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
    }

    public DialogRetryBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogRetryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments go in message, retry, skip order, matching slots 1, 2 and 3.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** This layout binds no expressions. */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }
}
