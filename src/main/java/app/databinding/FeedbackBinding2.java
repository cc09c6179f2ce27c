/*
 * Binds a feedback layout to LinearTextBinding: a LinearLayout root and one text view. mapBindings
 * fills two slots, with the root in slot 0 and the feedback view in slot 1. The only state is a
 * single dirty flag, which invalidateAll sets and executeBindings clears without binding any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class FeedbackBinding2 extends LinearTextBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.feedback, 1);
    }

    public FeedbackBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null, viewIds));
    }

    private FeedbackBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[0],
                (TextView) bindings[1]);

        // Clears the tag on the inherited container view once super has run. The other bindings
        // here clear it through bindings[0] instead.
        this.container.setTag(null);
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

    /**
     * Marks the binding dirty under the lock before asking for a rebind. A hasPendingBindings call
     * made in between therefore already sees pending work.
     */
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
