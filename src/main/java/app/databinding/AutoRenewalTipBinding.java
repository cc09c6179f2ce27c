/*
 * Binds a layout whose single mapped view is the auto-renewal tip text, which the constructor
 * hands to SingleTextBinding. Dirty tracking runs through mDirtyFlags: invalidateAll sets bit 1
 * and schedules a rebind, and executeBindings only clears the flags, since no view values are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class AutoRenewalTipBinding extends SingleTextBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pop_auto_renewal_tips, 1);
    }

    public AutoRenewalTipBinding(View view, DataBindingComponent bindingComponent) {
        // Asks for a two-slot array: slot 0 is the root layout and slot 1 is the text view listed
        // in sViewsWithIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private AutoRenewalTipBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView)bindings[1]);
        mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
