/*
 * Binds a row made of a LinearLayout with top and bottom divider views, left and right texts, a
 * right icon and a hint text into the DividerBase fields. It binds no variables or expressions.
 * The class only tracks one dirty-flag word, which invalidateAll sets to 1 and executeBindings
 * clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;

public final class DividerItemBinding extends app.databinding.DividerBase {

    /**
     * Slot numbers for mapBindings: topDivider is slot 1 and bottomDivider is slot 6, yet the
     * constructor passes slot 6 first and slot 1 fourth to match the base's parameter order.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topDivider, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
        sViewsWithIds.put(R.id.tv_hint, 5);
        sViewsWithIds.put(R.id.bottomDivider, 6);
    }

    public DividerItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root at 0 plus the six ids above.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DividerItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (android.view.View) bindings[6],
                (android.widget.ImageView) bindings[4],
                (android.widget.LinearLayout) bindings[0],
                (android.view.View) bindings[1],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        // rootLayout is a base field, so its plain tag can be cleared only after the base
        // constructor has stored it.
        rootLayout.setTag(null);
        root.setTag(app.databinding.TagKeys.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true while any binding is still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean n0(int fieldId, int bindingComponent, Object variable) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
