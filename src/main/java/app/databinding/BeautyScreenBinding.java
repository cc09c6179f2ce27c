/*
 * Binds a screen whose root LinearLayout includes the beauty layout as a child binding and has a
 * touch view found by id. mapBindings fills three slots: index 0 the root, 1 the included binding,
 * 2 the touch view. Bit 1 of mDirtyFlags marks a change reported through n0, and bit 2 marks a
 * full invalidation; executeBindings clears both and hands the work to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class BeautyScreenBinding extends SingleSlotBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layouts = {"beauty_layout"};
        INCLUDE_LAYOUTS.a(0, new int[]{1}, new int[]{R.layout.beauty_layout}, layouts);
        sViewsWithIds = new SparseIntArray();
        // Index 2 here must match the cast to View in the private constructor.
        sViewsWithIds.put(R.id.v_touch, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public BeautyScreenBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDE_LAYOUTS, sViewsWithIds));
    }

    private BeautyScreenBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (BeautyFilterBaseBinding) bindings[1], (View) bindings[2]);
        ViewDataBinding slot = this.slot;
        if (slot != null) {
            // the included binding reports its changes to this binding
            slot.m = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }



    /**
     * Only local field 0 with field id 0 marks work: (0, 0) ORs in 1 and returns true, while (0,
     * 3) or (1, 0) returns false and leaves the flags alone.
     */
    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        BeautyFilterBaseBinding binding = (BeautyFilterBaseBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits; otherwise the answer is whatever the included
        // binding reports.
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if(this.slot.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 2 rather than ORing it, so a pending bit 1 is dropped; the full rebind
            // covers it.
            this.mDirtyFlags = 2L;
        }

        this.slot.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        this.slot.h();
    }


}
