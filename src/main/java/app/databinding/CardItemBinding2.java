/*
 * Data binding for a card that holds an icon, a title and a description in a FrameLayout root. The
 * constructor maps the inflated view tree into four slots and passes the icon and both texts to
 * ProfileHeaderBinding. It then tags the root with this binding and requests a first bind. No
 * variables are bound: setVariable accepts any id, and executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;


import com.galtavik.happy.R;

public final class CardItemBinding2 extends ProfileHeaderBinding {
    public long mDirtyFlags;
    public static final SparseIntArray idIndexes;

    static {
        // Gives each view its slot for mapBindings. Slot 0 is the root itself, so the slot count
        // passed is 4.
        idIndexes = new SparseIntArray();
        idIndexes.put(R.id.iv_icon, 1);
        idIndexes.put(R.id.tv_title, 2);
        idIndexes.put(R.id.tv_desc, 3);
    }

    public CardItemBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idIndexes));
    }

    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds tv_desc and slot 2 holds tv_title. They are passed to the parent in that
        // order.
        super(root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], bindingComponent);
        // Starts with all bits set, and invalidateAll then narrows the flags to 1.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root lets later lookups find this binding from its view.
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
            // True from construction until executeBindings has run.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id, although nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }
}
