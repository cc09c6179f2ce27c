/*
 * Binds a layout made of a FrameLayout at slot 0, a TabLayout, a MessagesViewPager and a help
 * LinearLayout, and passes the last three to AbstractTabPagerBinding. There are no variables or
 * observed fields. invalidateAll sets mDirtyFlags to 1 and executeBindings clears it without
 * writing anything to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.module.messages.MessagesViewPager;

public final class MessagesTabBinding extends AbstractTabPagerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Fills slots 1 to 3 of a four-slot array. Slot 0 is the FrameLayout whose tag the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_tab, 1);
        sViewsWithIds.put(R.id.message_vp, 2);
        sViewsWithIds.put(R.id.ll_help, 3);
    }

    public MessagesTabBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped before the superclass receives them.
    private MessagesTabBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The help layout in slot 3 is passed first, then the tab strip and the pager, to match
        // the superclass parameter order.
        super(bindingComponent, root, (LinearLayout) bindings[3], (TabLayout) bindings[1],
                (MessagesViewPager) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view before the first invalidation.
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts and ignores any variable id.
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // Always returns false because nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole binding pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
