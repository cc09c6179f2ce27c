/*
 * Binds a maintenance card, a CardView with a title, an image, a description and a confirm button,
 * and attaches one click listener to that button. setClickListener stores the listener, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, then reapplies the listener when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.aihelp.R;

public final class MaintenanceBinding extends ClickableTextBinding {

    /**
     * Slot 1 has no entry here, but the constructor still reads the button from that slot.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.galtavik.happy.R.id.iv_maintanance, 3);
        sViewsWithIds.put(com.galtavik.happy.R.id.desc, 4);
    }

    public MaintenanceBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MaintenanceBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (android.widget.Button) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2],
                bindingComponent);
        confirmButton.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        root.setTag(app.databinding.TagKeys.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags and attaches the click listener to the button when it changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during the
            // bind sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // The mask 0x3 covers both bits: after construction the flags are 0x2, and after
        // setClickListener at least 0x1 is set, so either case reapplies the current listener,
        // even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            confirmButton.setOnClickListener(clickListener);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Variable id 54 is the only id handled, and any other id returns false; a value that
            // is not an OnClickListener throws ClassCastException.
            case 54 :
            {
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged uses the same id 54 that setVariable matches.
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public boolean n0(int fieldId, int bindingComponent, Object variable) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
