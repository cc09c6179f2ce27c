/*
 * Binds a layout of two text items separated by divider views, with one click listener attached to
 * both tvEmail and tvTel. setClickListener stores the listener under dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings applies the listener when either bit is
 * present. The constructor maps eight slots and passes the dividers, the layout and four text
 * views to DividedInfoBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class DividedInfoBinding extends DividedInfoBase {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.horizontal_divide, 5);
        sViewsWithIds.put(R.id.cl_layout, 6);
        sViewsWithIds.put(R.id.vertical_divide, 7);
    }

    public DividedInfoBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private DividedInfoBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order; slots 0 to 2 are
        // absent from sViewsWithIds and are filled from the layout's binding tags.
        super(bindingComponent, view, (View)bindings[5], (ConstraintLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[3], (View)bindings[7]);
        ConstraintLayout innerLayout = (ConstraintLayout)bindings[6];
        mDirtyFlags = -1L;
        this.clLayout.setTag(null);
        this.tvEmail.setTag(null);
        this.tvTel.setTag(null);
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setClickListener call that races with this pass
        // is picked up either now or on the next pass.
        View.OnClickListener clickListener = this.clickListener;

        // Both text views get the same listener, so it must tell them apart by the View it
        // receives; a null listener clears both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvEmail.setOnClickListener(clickListener);
            this.tvTel.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = true;
switch (variableId) {
            // Id 54 goes through setClickListener so that the dirty bit and the rebind happen;
            // every other id returns false.
            case 54: {
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            }
            default: 
                processed = false;
                break;
        }
        return processed;
    }
    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }
}
