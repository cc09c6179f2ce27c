/*
 * Data binding for a LinearLayout row that holds a user coin text view, which is passed to
 * TitleBinding2. The constructor maps the views into two slots, tags the root with this binding
 * and requests a first bind. The dirty flags go from all bits to 1, and back to 0 once
 * executeBindings runs. executeBindings binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;


import com.galtavik.happy.R;

public final class CoinItemBinding extends TitleBinding2 {
    public long mDirtyFlags;
    public static final SparseIntArray idIndexes;

    static {
        idIndexes = new SparseIntArray();
        // Slot 1 is user_coin and slot 0 is the root, which is why 2 is passed to mapBindings.
        idIndexes.put(R.id.user_coin, 1);
    }

    public CoinItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, idIndexes));
    }

    private CoinItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so nothing triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }
}
