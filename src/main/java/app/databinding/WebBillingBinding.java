/*
 * Concrete binding for a layout with a WebView and an included layout_billing_progress layout,
 * whose BillingProgressBinding is held in mHeader. Pending state, invalidation and execution all
 * reach that child. hasPendingBindings also asks the child, invalidateAll invalidates it before
 * requesting its own rebind, and executeBindings clears its own flags and then calls mHeader.h().
 * No variables are bound, and setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class WebBillingBinding extends WebBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public WebBillingBinding(View root, DataBindingComponent bindingComponent) {
        // Five slots: 0 is the root LinearLayout, 1 a FrameLayout, 2 the included progress
        // binding, and 3 head_view and 4 web_view, both found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Space) bindings[3], (BillingProgressBinding) bindings[2], (FrameLayout) bindings[1], (WebView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // link the included progress binding back to this one
        ViewDataBinding header = this.mHeader;
        if (header != null) {
            header.m = this;
        }
        this.container.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending too, even when its own flags are zero.
        if (mHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated first, and then this binding schedules its own rebind.
        mHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        mHeader.h();
    }

    @Override
    public boolean n0(int localFieldId, int flag, Object object) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding; a change with fieldId 0 marks bit 0x1 and
                // is reported as handled.
                return onChangeHeader((BillingProgressBinding) object, flag);
        }
        return false;
    }

    private boolean onChangeHeader(BillingProgressBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The 5 matches the slot count given to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.a(1, new int[]{2}, new int[]{R.layout.layout_billing_progress}, new String[]{"layout_billing_progress"});
        sViewsWithIds.put(R.id.head_view, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }
}
