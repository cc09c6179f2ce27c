/*
 * Binds a LinearLayout with a touch view, a container, a sticker row, a BeautyView, a divider and
 * a RecyclerView, and declares no variables. Its constructor maps eight slots, passes four of them
 * to the superclass and marks everything dirty. executeBindings only clears the flags, so the
 * views keep whatever state other code gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.BeautyView;

public final class BeautyStickerBinding extends AbstractBeautyBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.v_touch, 1);
        sViewIds.put(R.id.ll_container, 2);
        sViewIds.put(R.id.ll_sticker, 3);
        sViewIds.put(R.id.iv_sticker, 4);
        sViewIds.put(R.id.bv_sticker, 5);
        sViewIds.put(R.id.iv_divider, 6);
        sViewIds.put(R.id.recycle_view, 7);
    }

    public BeautyStickerBinding(View root, DataBindingComponent bindingComponent) {
        // The count 8 must exceed the largest slot number in sViewIds, which is 7.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    // bindings holds the layout's views by index, as mapped in the public constructor
    private BeautyStickerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // bindings[1] is cast to plain View, so any view type works for v_touch, while the other
        // three casts must match the views in their layout slots.
        super(bindingComponent, root, (BeautyView) bindings[5], (LinearLayout) bindings[2], (RecyclerView) bindings[7], (View) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the constructor leaves
            // the flags at 1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
