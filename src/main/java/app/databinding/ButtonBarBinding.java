/*
 * Binds one click listener to both the button and the image of a button bar layout through the
 * data binding dirty-flag cycle. setClickListener, or setVariable with id 54, stores the listener,
 * sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and applies the listener when 0x1 or 0x2 is set. The constructor maps three
 * views from the root, registers the binding on the root and calls invalidateAll so the first pass
 * sets the listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for a button bar whose button and image share one click listener.
 */
public final class ButtonBarBinding extends ButtonBarBindingBase {

    public ButtonBarBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots and no id map, so all three views come from binding tags: slot 0 is the root
        // layout, 1 the image and 2 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.widgetButtonBarRoot.setTag(null);
        // Stores this binding in the root's tag so it can be looked up from the view later.
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; the field starts as all ones, so the binding is
            // pending even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the initial bind; a new listener sets 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No observable fields are used, so no outside change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (54 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a listener set during binding sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views always get the same listener; null clears both.
            this.button.setOnClickListener(clickListener);
            this.imageView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
