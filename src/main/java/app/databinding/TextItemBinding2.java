/*
 * Shows an ItemModel's text in one text view. setItemModel, or setVariable with id 38, stores the
 * model, sets dirty bit 0x1 and requests a rebind. executeBindings then copies and clears the bits
 * and writes the model's text to the view. Slot 0, the root frame, and slot 1, the text view
 * passed to the base, both come from binding tags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import items.ItemModel;
import app.view.TextViewUtils;

/**
 * Binding for a text list item that shows the item model's text.
 */
public final class TextItemBinding2 extends TextItemBindingBase {

    public TextItemBinding2(View root, DataBindingComponent bindingComponent) {
        // Two slots and no id map, so both views are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TextItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.textView.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the first full bind; setItemModel sets 0x1, and both match mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable 38, the item model, is accepted; other ids return false.
            if (38 == variableId) {
                setItemModel((ItemModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setItemModel(ItemModel ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            // Bit 0x1 falls under mask 0x3 in executeBindings, so the next pass rewrites the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a model set during binding sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelText = null;
            ItemModel itemModel = this.itemModel;

            if ((dirtyFlags & 0x3L) != 0) {
                    // read itemModel != null ? itemModel.text : null
                    itemModelText = (itemModel != null) ? itemModel.text : null;
            }
        // A null model yields null text, which is still passed on to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewUtils.setTextIfChanged(this.textView, itemModelText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
