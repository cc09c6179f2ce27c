/*
 * Concrete binding for a purchase layout with no bindable variables: it maps layout ids to slots,
 * hands the views found there to the DescriptionBinding parent, and tracks only whether a rebind
 * is pending through mDirtyFlags. The constructor marks the binding dirty via d0, Y reports that
 * pending state, and e clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class BecomePrimeBinding extends DescriptionBinding  {

    /**
     * Maps each layout id to its slot in the bindings array; the private constructor reads slot 0
     * as the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.become_prime_bg_anim, 1);
        sViewsWithIds.put(R.id.become_prime_bg, 2);
        sViewsWithIds.put(R.id.purchase_content, 3);
        sViewsWithIds.put(R.id.coin_img, 4);
        sViewsWithIds.put(R.id.purchase_coins, 5);
        sViewsWithIds.put(R.id.purchase_price, 6);
    }
    /**
     * Starts with every bit set; the constructor's d0 call then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public BecomePrimeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private BecomePrimeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under TagKeys.dataBinding so it can be fetched back
        // from the view.
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        boolean variableSet = true;
            // Accepts every variable id without storing anything, so callers always get true.
            return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
