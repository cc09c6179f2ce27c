/*
 * Wraps a ConstraintLayout at slot 0 that includes the billing progress layout as a nested
 * SingleTextBinding4 at slot 1. The nested binding is linked back to this one and follows it at
 * each step. hasPendingBindings reports its pending state, invalidateAll invalidates it, and
 * executeBindings flushes it after clearing this binding's own flag. A BR._all change notification
 * from the include sets bit 0x1, which keeps this binding pending until the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.BR;
import com.galtavik.happy.R;

public final class BillingHostBinding extends SingleViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    static {
        // Declares that the view at slot 0 includes layout_billing_progress, which is placed at
        // slot 1 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"layout_billing_progress"}, new int[]{1}, new int[]{R.layout.layout_billing_progress});
    }

    public long mDirtyFlags = -1;
    /**
     * Field initializers run after the superclass constructor, so content is already set from slot
     * 1 when this copy is taken.
     */
    private final SingleTextBinding4 contentView1 = content; // the include, under the name read below

    public BillingHostBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private BillingHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SingleTextBinding4) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.contentView1 != null) {
            // Links the include to this binding so the include's rebind requests are routed
            // through this one.
            this.contentView1.mContainingBinding = this;
        }
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        contentView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        contentView1.executePendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContentView1((SingleTextBinding4) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentView1(SingleTextBinding4 libMyAddressLlAddRecipientAddressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
