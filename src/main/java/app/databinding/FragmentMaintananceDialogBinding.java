/*
 * Builds the maintenance notice's binding and binds its one variable, the click listener. The
 * private constructor takes the confirm button and the two texts from the mapped array and
 * invalidates. setClickListener, or setVariable with id 54, stores the listener, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then copies the listener onto the confirm button
 * whenever bit 0x1 or bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;

/**
 * Binding of fragment_maintanance_dialog (the maintenance notice): title, message and the confirm
 * button that gets the click listener.
 */
public final class FragmentMaintananceDialogBinding extends ClickableTextBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.message_view, 3);
    }

    /**
     * All bits are set at the start, so the first executeBindings applies the listener even if
     * invalidateAll has not yet run.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public FragmentMaintananceDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentMaintananceDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (android.widget.Button) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], bindingComponent);
        ((View) bindings[0]).setTag(null);
        root.setTag(app.databinding.TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are read and cleared under the lock, so a setClickListener call that
            // arrives during the view update sets a fresh bit and causes another pass.
            dirtyFlags = 0;
        }
        // The mask 0x3 covers both the listener bit 0x1 and the invalidate bit 0x2. For example,
        // after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the current listener
        // is applied, even when it is null.
        if ((flags & 0x3L) != 0) {
            confirmButton.setOnClickListener(clickListener);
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
            // The invalidate bit 0x2 is kept apart from the listener's bit 0x1; the mask in
            // executeBindings accepts either.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 54 is routed to setClickListener. Any other id returns false, telling the caller
        // that the value was not used.
        if (variableId == 54) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the same id 54 before the rebind is scheduled.
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public boolean n0(int fieldId, int bindingComponent, Object variable) {
        return false;
    }
}
