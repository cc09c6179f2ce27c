/*
 * Binds a billing web screen: a root FrameLayout, an included progress layout held as a child
 * binding, a WebView and a window container FrameLayout. mapBindings fills four slots, with the
 * included binding at index 1 and the two id-mapped views at 2 and 3; the superclass keeps the
 * included binding as firstView. Bit 1 of mDirtyFlags marks a change reported by the included
 * binding and bit 2 a full invalidation, and each invalidation and rebind is passed on to the
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class BillingWebBinding2 extends GenericViewsBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layouts = {"layout_billing_progress"};
        INCLUDE_LAYOUTS.a(0, new int[]{1}, new int[]{R.layout.layout_billing_progress}, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_content, 2);
        // The indices 2 and 3 fix where the constructor finds the WebView and the window
        // container.
        sViewsWithIds.put(R.id.wv_window_container, 3);
    }

    public long mDirtyFlags = -1L;

    public BillingWebBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDE_LAYOUTS, sViewsWithIds));
    }

    private BillingWebBinding2(View root, DataBindingComponent bindingComponent, Object[] binding) {
        super(bindingComponent, root, 1
                , (SingleTextBinding4) binding[1]
                , (FrameLayout) binding[0]
                , (WebView) binding[2]
                , (FrameLayout) binding[3]);
        // The 1 is the number of observed fields; the included progress binding is that one field.
        // The included binding can be null, so it is linked as a child only when present.
        ViewDataBinding titleBinding = (SingleTextBinding4) super.firstView;
        if (titleBinding != null) {
            // the included binding reports its changes to this binding
            titleBinding.m = this;
        }

        ((FrameLayout) this.secondView).setTag(null);
        // Registers this binding on the root view under TagKeys.dataBinding.
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0:
                // Only local field 0, the progress binding, is observed; any other id returns
                // false.
                return this.onProgressBindingChange((SingleTextBinding4) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onProgressBindingChange(SingleTextBinding4 binding, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    // For example, flags of 2 become 3, and the change is reported as handled.
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // With no dirty bits of its own, the answer comes from the included binding.
        if(((SingleTextBinding4) super.firstView).hasPendingBindings()) {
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
            // Assigns 2, dropping a pending bit 1, then invalidates the included binding too, so
            // both rebind in full.
            this.mDirtyFlags = 2L;
        }

        ((SingleTextBinding4) super.firstView).invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        ((SingleTextBinding4) super.firstView).h();
    }


}
