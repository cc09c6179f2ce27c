/*
 * Binds the settings row layout by mapping its frame and one text view into slots, tagging the
 * root with this binding and requesting a first pass. No variables are accepted and nothing is
 * written to the text, so passes only reset the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;

/**
 * Binding of a settings row (item_setting_view): one text; nothing is bound.
 */
public final class ItemSettingViewBindingImpl extends SettingItemBinding {

    /**
     * The text view's id maps to slot 1, after the root frame in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_view, 1);
    }

    /**
     * Starts as -1, all bits set, so hasPendingBindings is true until a pass runs.
     */
    public long dirtyFlags = -1L;

    public ItemSettingViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots are enough for the frame and the text view.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSettingViewBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The text view is cast from slot 1; a layout change that moves it must change this index
        // too.
        super(bindingComponent, root, (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Keys this binding onto the root view so it can be looked up from the row.
        root.setTag(TagKeys.dataBinding, this);
        // Last step, after all fields exist, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; the text's content comes from elsewhere.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the binding dirty again and overwrites anything pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, since none is declared.
        return false;
    }

    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        // No observed fields, so a field change never requests a rebind.
        return false;
    }
}
