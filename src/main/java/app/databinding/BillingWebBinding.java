/*
 * Binds a layout made of a LinearLayout, a FrameLayout, a toolbar include, a billing progress
 * include, a Space and a WebView, and tracks when this binding or either include needs rebinding.
 * The constructor maps the views with mapBindings, passes them to AbstractWebViewBinding, links
 * both includes back to this binding and marks everything dirty. In mDirtyFlags, bit 1 records a
 * progress include change, bit 2 a toolbar include change and bit 4 a full invalidation. n0 and
 * onChangeToolbarBinding set bits and executeBindings clears them. hasPendingBindings and
 * invalidateAll also act on both includes.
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

public final class BillingWebBinding extends AbstractWebViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Sized to the six slots of the array that mapBindings fills. The arrays below pair slot 2
        // with R.layout.toolbar and slot 3 with R.layout.layout_billing_progress, which matches
        // the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.a(0, new int[]{2}, new int[]{R.layout.toolbar}, new String[]{"toolbar"});
        sIncludes.a(1, new int[]{3}, new int[]{R.layout.layout_billing_progress}, new String[]{"layout_billing_progress"});
        // Puts the Space in slot 4 and the WebView in slot 5, and the private constructor reads
        // them back from those indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.wv_content, 5);
    }

    public BillingWebBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks root and returns a six-element array laid out as sIncludes and
        // sViewsWithIds describe, and the private constructor then unpacks it.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // The views are mapped before the superclass receives them.
    private BillingWebBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots go in the superclass parameter order rather than slot order: progress include (3),
        // Space (4), toolbar include (2), LinearLayout (0), WebView (5).
        super(bindingComponent, root, (BillingProgressBinding) bindings[3], (Space) bindings[4],
                (IconTextBinding5) bindings[2], (LinearLayout) bindings[0], (WebView) bindings[5]);
        ((FrameLayout) bindings[1]).setTag(null);
        // Points each include back at this binding so that its rebind requests pass through this
        // one. A missing include is skipped.
        if (this.progressBinding != null) {
            this.progressBinding.mContainingBinding = this;
        }
        if (this.toolbarBinding != null) {
            this.toolbarBinding.mContainingBinding = this;
        }
        this.bodyLayout.setTag(null);
        // Stores this binding on the root view under TagKeys.dataBinding so that later lookups
        // from the view find it.
        root.setTag(TagKeys.dataBinding, this);
        // Runs last because it touches both includes, which must already be set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are read under the lock. The includes are checked afterwards,
        // outside it, toolbar before progress.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 4, the full-invalidation bit. It then invalidates
            // both includes before requesting a rebind.
            this.mDirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // localFieldId 0 is the progress include and 1 is the toolbar include; any other id
        // reports no change. For example, n0(0, 0, progress) ORs in 1 and returns true, while
        // n0(0, 5, progress) returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ToolbarBinding toolbar = (ToolbarBinding) object;
            return onChangeToolbarBinding(fieldId);
        }
        BillingProgressBinding progress = (BillingProgressBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Only fieldId 0 counts. It ORs in bit 2 under the lock and returns true, so n0(1, 0, toolbar)
     * turns a value of 4 into 6.
     */
    public final boolean onChangeToolbarBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are cleared before the includes run, so a change raised while they run sets
        // fresh bits instead of being lost. h() is then called on the toolbar include and then on
        // the progress include.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.toolbarBinding.h();
        this.progressBinding.h();
    }
}
