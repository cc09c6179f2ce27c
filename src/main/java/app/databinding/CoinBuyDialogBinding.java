/*
 * Gives the coin-purchase dialog's ten numbered views to the fields of ProfileLayoutBinding and
 * keeps one dirty bit. The public constructor gets an eleven-slot array from i0. The private
 * constructor passes slots 1 to 10 to the superclass, clears the root's tag, stores this binding
 * on the view and calls d0, which sets the bit and calls o0. No variable is ever stored, so e only
 * clears the bit and Y is true while any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class CoinBuyDialogBinding extends ProfileLayoutBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.fl_content, 1);
        viewIds.put(R.id.tv_minute, 2);
        viewIds.put(R.id.tv_second, 3);
        viewIds.put(R.id.layout_buy, 4);
        viewIds.put(R.id.tv_coins, 5);
        viewIds.put(R.id.tv_add, 6);
        viewIds.put(R.id.tv_price, 7);
        viewIds.put(R.id.iv_close, 8);
        viewIds.put(R.id.layout_save, 9);
        viewIds.put(R.id.tv_save, 10);
    }

    public CoinBuyDialogBinding(View view, androidx.databinding.DataBindingComponent objectLocalField) {
        // 11 is one more than the highest slot in viewIds (10), and it matches the slots 0 to 10
        // that the private constructor reads.
        this(view, objectLocalField, ViewDataBinding.i0(objectLocalField, view, 11, null, viewIds));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private CoinBuyDialogBinding(View view, androidx.databinding.DataBindingComponent objectLocalField, Object[] objArr) {
        // Arguments follow the id names in alphabetical order, not slot order (fl_content 1,
        // iv_close 8, layout_buy 4 and so on), so a new view needs a viewIds entry and its own
        // place in this list.
        super(objectLocalField, view, (FrameLayout) objArr[1], (ImageView) objArr[8], (LinearLayout) objArr[4],
                (FrameLayout) objArr[9], (TextView) objArr[6], (TextView) objArr[5], (TextView) objArr[2],
                (TextView) objArr[7], (TextView) objArr[10], (TextView) objArr[3]);
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean p0(int i, Object obj) {
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int i, int i2, Object obj) {
        return false;
    }
}
