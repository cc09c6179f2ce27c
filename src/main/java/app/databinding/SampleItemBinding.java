/*
 * Concrete binding for a list item that wires a cancel action. A CancelHandler set through setItem
 * or setVariable id 17 ends up behind one click listener, shared by the sample text view and the
 * container. setItem marks bit 0x1 and requests a rebind. executeBindings then reuses a cached
 * CancelClickListener, points it at the current handler and attaches it to both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import handlers.CancelHandler;

public final class SampleItemBinding extends ItemSelectionBinding {

    public static final SparseIntArray sViewsWithIds;
    private SampleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[4], (View) bindings[1], (LinearLayout) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.sampleContainer.setTag(null);
        // sampleView is final and declared in this class, so it has to be assigned here, from slot
        // 2, before its tag is cleared.
        this.sampleView = (TextView) bindings[2];
        this.sampleView.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }
    public SampleItemBinding(View root, DataBindingComponent bindingComponent) {
        // Five slots: 0 is the root FrameLayout, 3 is view_sample and 4 is ll_container, both
        // found by id, and 1 and 2 are filled from view tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Bits: 0x1 means the item changed and 0x2 means full rebind. Although declared after the
     * constructors, this initializer runs before their bodies, so invalidateAll replaces -1 with
     * 0x2.
     */
    public long dirtyFlags = -1;
    public final TextView sampleView;
    /**
     * Created on the first pass that has a non-null item and reused afterwards; later passes only
     * swap its value.
     */
    public CancelClickListener clickListener;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CancelHandler mItem = this.mItem;
        SampleItemBinding.CancelClickListener itemOnCancelAndroidViewViewOnClickListener = null;
        SampleItemBinding.CancelClickListener sampleViewAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the local listener stays null, so both views get
            // setOnClickListener(null) and clicks are cleared. The cached listener keeps its
            // previous handler but is not attached, so any attached listener has a non-null value.
            if (mItem != null) {
                {
                    itemOnCancelAndroidViewViewOnClickListener = clickListener;
                    if (itemOnCancelAndroidViewViewOnClickListener == null) {
                        itemOnCancelAndroidViewViewOnClickListener = new SampleItemBinding.CancelClickListener();
                        clickListener = itemOnCancelAndroidViewViewOnClickListener;
                    }
                }
                itemOnCancelAndroidViewViewOnClickListener.value = mItem;
            }
            sampleViewAndroidViewViewOnClickListener = itemOnCancelAndroidViewViewOnClickListener;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.sampleView.setOnClickListener(sampleViewAndroidViewViewOnClickListener);
            this.sampleContainer.setOnClickListener(sampleViewAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean n0(int localFieldId, int flag, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 17 goes through setItem; a value that is not a CancelHandler throws
            // ClassCastException.
            case 17 : {
                this.setItem((CancelHandler) variable);
                return true;
            }
            default : {
                return false;
            }
        }
    }

    @Override
    public void setItem(CancelHandler Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_sample, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
    }
    /**
     * Static, so it keeps no reference to the binding; onClick calls onCancel on whichever handler
     * was last assigned to value.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public CancelHandler value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onCancel(); 
        } 
    }
}
