/*
 * Concrete binding for a payment progress layout with eleven mapped child views, no includes and
 * no bound variables. Only the price and title text views reach the superclass, and a single dirty
 * bit is set by d0, reported by Y and cleared by e.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class PaymentProgressBinding extends PaymentProgressBase {
    public PaymentProgressBinding(View view, DataBindingComponent bindingComponent) {
        // null stands in for an include table; 12 matches the root at slot 0 plus viewIdMap values
        // 1 to 11.
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 12, null, viewIdMap));
    }

    private PaymentProgressBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 10 is tv_price and slot 2 is tv_title; the other mapped slots are not kept by this
        // class.
        super(bindingComponent, view, (TextView) bindings[10], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    /**
     * Declared before the static block, so it is initialized first in textual order and ready for
     * the puts.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1; the constructor's d0 call sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.iv_close, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.view_switcher, 3);
        viewIdMap.put(R.id.recycler_view, 4);
        viewIdMap.put(R.id.multi_payment_progress_bar, 5);
        viewIdMap.put(R.id.second, 6);
        viewIdMap.put(R.id.progress_bar, 7);
        viewIdMap.put(R.id.gpay_container, 8);
        viewIdMap.put(R.id.iv_gpay_logo, 9);
        viewIdMap.put(R.id.tv_price, 10);
        viewIdMap.put(R.id.gpay_recycler, 11);
    }


    @Override
    public final boolean p0(int localFieldId, Object variable) {
        // Every variable id is accepted and its value ignored.
        return true;
    }


    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o0();
    }


    @Override
    public final boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings exist, so clear own flags mean nothing is pending.
        return false;
    }


    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        // No observed fields, so no change is reported.
        return false;
    }
}
