/*
 * Binds a ConstraintLayout item for a purchase option: months, month unit, lifetime and price
 * texts, plus a SkuItemFlagView, all passed to the superclass. There are no expressions, so
 * executeBindings only clears the dirty flag. setVariable accepts id 9 with an Integer value and
 * returns false for any other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView;


public final class SkuItemBinding5 extends SkuItemBinding4 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        // The five ids take slots 1 to 5; slot 0 is the root.
        viewIds.put(R.id.tv_months, 1);
        viewIds.put(R.id.tv_month_unit, 2);
        viewIds.put(R.id.lifetime, 3);
        viewIds.put(R.id.item_flag, 4);
        viewIds.put(R.id.price, 5);
    }
    
    public SkuItemBinding5(final View view, final DataBindingComponent component) {
        // 6 slots: the root plus the five ids above.
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private SkuItemBinding5(final View view, final DataBindingComponent component, final Object[] bindings) {
        // Passes the slots as 4, 3, 5, 2, 1: flag, lifetime, price, month unit, months.
        super(component, view, (SkuItemFlagView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 2. executeBindings reads no bits, so only the nonzero value matters here.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled;
        // The unboxing throws NullPointerException for null and ClassCastException for a
        // non-Integer, and the number is not kept.
        if (9 == variableId) {
            ((Integer) value).intValue();
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
}
