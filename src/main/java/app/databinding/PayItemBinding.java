/*
 * Binds one payment option row, a FrameLayout with a pay icon, title, coin image, reward coin
 * text, a flag image and a RadioButton for selection. It hands the coin image, radio button, flag,
 * reward text and title to MessageItemBinding. The row keeps no variables; dirtyFlags, guarded by
 * the instance lock, is set to 1 by d0 and cleared by e.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class PayItemBinding extends MessageItemBinding {

    /**
     * Six ids fill slots 1 to 6; the constructor asks for seven so that slot 0 can hold the frame.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pay_icon, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.coinImg, 3);
        viewIds.put(R.id.reward_coin, 4);
        viewIds.put(R.id.pre_flag, 5);
        viewIds.put(R.id.pay_select, 6);
    }

    public long dirtyFlags = -1;

    public PayItemBinding(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.i0(component, root, 7, null, viewIds));
    }

    private PayItemBinding(View root, DataBindingComponent component, Object[] bindings) {
        // The order passed up is slots 3, 6, 5, 4, 2: coin image, selector, flag, reward coin,
        // title.
        super(
                component,
                root,
                (ImageView) bindings[3],
                (RadioButton) bindings[6],
                (ImageView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[2]
        );
        ImageView payIcon = (ImageView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o0();
    }

    /**
     * Returns true for every id and value without storing anything.
     */
    @Override
    public final boolean p0(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
