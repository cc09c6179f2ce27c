/*
 * Binds a layout of one image and two text views that has no variables, so the class only passes
 * view references to its superclass and has an empty bind step. The constructor maps the view tree
 * into four slots and passes slots 1, 3 and 2 to the superclass in that order. It then clears the
 * root's binding tag, stores the binding on the root and schedules a first bind. The dirty flag
 * goes from 0x1, set by invalidateAll, back to 0 in executeBindings, and no view is written on the
 * way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class BenefitItemBinding extends IconTextBinding4  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root layout, which is why four slots are requested.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.benefit_img_2, 1);
        sViewsWithIds.put(R.id.benefit_title_2, 2);
        sViewsWithIds.put(R.id.benefit_content_2, 3);
    }

    public BenefitItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BenefitItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , bindingComponent
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, so from construction until the first bind this returns
        // true because of bit 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
