/*
 * Binding for a payment status dialog layout with no bindable variables. An eighteen-slot view
 * array is filled from the layout, and seventeen of its views go to the superclass, grouped by
 * type. The root FrameLayout's tag is cleared, and the root is tagged with this binding. d0 sets
 * one dirty bit and e clears it, so this class never writes to any view after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.support.ShowSupportView;


public final class PayStatusDialogBinding extends DialogPaymentSuccess2Binding {

    public long mDirtyFlags = -1;

    /**
     * Ids occupy slots 1 to 17; slot 0 is the root and has no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_pay_status, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv_pay_status, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_user_id, 6);
        sViewsWithIds.put(R.id.tv_order_id, 7);
        sViewsWithIds.put(R.id.layout_ok, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
        sViewsWithIds.put(R.id.layout_loading, 10);
        sViewsWithIds.put(R.id.iv_loading, 11);
        sViewsWithIds.put(R.id.tv_please_wait, 12);
        sViewsWithIds.put(R.id.layout_pending, 13);
        sViewsWithIds.put(R.id.tv_fail_again_tip, 14);
        sViewsWithIds.put(R.id.btn_refresh, 15);
        sViewsWithIds.put(R.id.tv_custom_service, 16);
        sViewsWithIds.put(R.id.layout_support, 17);
    }

    public PayStatusDialogBinding(View view, DataBindingComponent bindingComponent) {
        // bindings[17] is read below, so the array must hold at least 18 entries; the count here
        // has to grow with any new slot.
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 18, null, sViewsWithIds));
    }

    // Views mapped from the layout, indexed by binding position.
    private PayStatusDialogBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments follow type groups, not slot order: buttons 9 and 15; images 1, 11 and 2;
        // layouts 10, 8 and 13; the support view 17; then texts 16, 14, 3, 7, 4, 12, 5 and 6. A
        // new view's slot must go at its matching position in the superclass parameter list.
        super(bindingComponent, view, (Button) bindings[9], (Button) bindings[15], (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[2], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (LinearLayout) bindings[13], (ShowSupportView) bindings[17], (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized(this) {
            // The only bit this class uses, standing for a full refresh.
            this.mDirtyFlags = 1L;
        }

        this.o0();
    }

    @Override
    public final void e() {
        synchronized(this) {
            // Clearing the flags is the whole refresh, and Y returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        // Every id is accepted, and its value is ignored.
        boolean handled = true;
        return handled;
    }
}
