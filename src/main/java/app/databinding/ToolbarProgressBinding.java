/*
 * Binds a layout with a toolbar include and a billing-progress include above a fragment container.
 * mapBindings fills five slots from the include table and the id map, and the private constructor
 * passes the two nested bindings to ToolbarBillingBinding. invalidateAll, hasPendingBindings and
 * executeBindings handle this binding's flags and then both nested bindings, toolbar first. Bit
 * 0x4 marks invalidation, 0x1 a change from the progress include and 0x2 a change from the toolbar
 * include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ToolbarProgressBinding extends ToolbarBillingBinding {

    /**
     * Sized 5 to match the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.a(0, new int[]{2}, new int[]{R.layout.toolbar},
                new String[]{"toolbar"});
        sIncludes.a(1, new int[]{3}, new int[]{R.layout.layout_billing_progress},
                new String[]{"layout_billing_progress"});
        sViewsWithIds = new SparseIntArray();
        // The fragment container is the only id-mapped view, in slot 4, after the two containers
        // in 0 and 1 and the nested bindings in 2 and 3.
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    public long dirtyFlags = -1L;

    public ToolbarProgressBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the billing-progress binding and slot 2 the toolbar binding; the base
        // constructor takes them in that order.
        super(bindingComponent, root, (BillingProgressBinding) bindings[3],
                (IconTextBinding5) bindings[2]);
        FrameLayout fragmentContainer = (FrameLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        if (progressInclude != null) {
            progressInclude.m = this;
        }
        if (toolbarInclude != null) {
            toolbarInclude.m = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Comes last because invalidateAll reaches into both nested bindings, which must be
        // assigned by then.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Both nested bindings are invalidated as well, so each has a pass pending after this
        // call.
        toolbarInclude.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then the toolbar, then the progress binding; the first that
        // is pending answers true.
        if (toolbarInclude.hasPendingBindings())
            return true;
        if (progressInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final boolean n0(
            int localFieldId, int fieldId, Object object) {
        // Local field 0 is the progress include and 1 the toolbar include, matching the bits 0x1
        // and 0x2 their handlers set.
        switch (localFieldId) {
            case 0:
                return onProgressChanged((BillingProgressBinding) object, fieldId);
            case 1: {
                ToolbarBinding ToolbarObj = (ToolbarBinding) object;
                return onToolbarChanged(fieldId);
            }
        }
        return false;
    }

    // Field id 0 stands for a change of the whole included binding.
    private boolean onProgressChanged(BillingProgressBinding ProgressObj, int fieldId) {
        // Only field id 0 marks this binding dirty; any other field of the progress include
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Takes only the field id and applies the same field-0 rule as the progress handler, with bit
     * 0x2.
     */
    public final boolean onToolbarChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions read the flags, so clearing them comes before the nested bindings,
            // handled in the same order as in invalidateAll.
            dirtyFlags = 0L;
        }

        toolbarInclude.h();
        progressInclude.h();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
