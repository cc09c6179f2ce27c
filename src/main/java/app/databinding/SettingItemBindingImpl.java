/*
 * Binding for a setting row with a LinearLayout root and five views found by id. The two dividers,
 * the right image and the left text go to the base class. There are no variables, so rebinding
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class SettingItemBindingImpl extends ItemOverlayBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 1 to 5 index the array read in the private constructor. The count of 6 passed to
        // mapBindings covers them plus the root at slot 0.
        viewIdToIndex.put(R.id.topDivider, 1);
        viewIdToIndex.put(R.id.iv_icon, 2);
        viewIdToIndex.put(R.id.tv_left, 3);
        viewIdToIndex.put(R.id.iv_right, 4);
        viewIdToIndex.put(R.id.bottomDivider, 5);
    }

    public SettingItemBindingImpl(View root, DataBindingComponent bc) {
        this(root, bc, mapBindings(bc, root, 6, null, viewIdToIndex));
    }

    private SettingItemBindingImpl(View root, DataBindingComponent bc, Object[] bindings) {
        // Base constructor order: bottom divider (slot 5), right image (4), top divider (1), left
        // text (3).
        super(bc, root, (View) bindings[5], (ImageView) bindings[4], (View) bindings[1], (TextView) bindings[3]);
        // iv_icon must be an ImageView, or this cast throws ClassCastException during
        // construction.
        ImageView iconView = (ImageView) bindings[2];
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        // Replaces the -1 with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object oldVal) {
        return false;
    }
}
