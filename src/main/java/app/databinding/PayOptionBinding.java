/*
 * Binds a payment option row that has no variables, wiring views found by id into the superclass.
 * The constructor maps eight slots, with slot 0 as the root ConstraintLayout. It passes six of
 * them to the superclass in parameter order: coins icon, flag, icons parent, icon, pay select
 * radio button and reward coin. It then clears the root tag, stores the binding on the root and
 * calls invalidateAll, which leaves bit 0x1 set until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class PayOptionBinding extends InvokeItemBinding  {

    /**
     * Ids fill slots 1 to 7, and each slot is later cast to the widget type the superclass
     * expects, so changing a view's type in the layout throws ClassCastException at construction.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.im_icon, 1);
        sViewsWithIds.put(R.id.inner_parent, 2);
        sViewsWithIds.put(R.id.flag, 3);
        sViewsWithIds.put(R.id.icons_parent, 4);
        sViewsWithIds.put(R.id.coins_icon, 5);
        sViewsWithIds.put(R.id.reward_coin, 6);
        sViewsWithIds.put(R.id.pay_select, 7);
    }

    public PayOptionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PayOptionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot numbers: for example, slot 5, the
        // coins icon, goes first and slot 1, the icon, goes fourth.
        super(bindingComponent, root
                , (ImageView) bindings[5]
                , (View) bindings[3]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[1]
                , (RadioButton) bindings[7]
                , (TextView) bindings[6]
        );
        LinearLayout innerParent = (LinearLayout) bindings[2];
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
