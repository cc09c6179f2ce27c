/*
 * Binds a row holding an icon, a label and a price. The constructor passes the root container and
 * the two text views from the bindings array to the parent, clears the container's plain tag,
 * stores itself on the passed view and calls d0. The other methods only track a dirty flag: d0
 * sets it to 1, Y reports it and e clears it, without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class CoinPriceBinding extends InfoRowBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * The -1 initializer runs only after the super call returns, and the constructor's d0 then
     * replaces it with 1, so -1 is never left in place once construction ends.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.iv_coins, 1);
        viewIdMap.put(R.id.tv_coins, 2);
        viewIdMap.put(R.id.price, 3);
    }

    public CoinPriceBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 4, null, viewIdMap));
    }

    private CoinPriceBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);

        ImageView coinsImage = (ImageView) bindings[1];


        // View.setTag(null) clears only the plain tag, so the keyed tag stored on the next line is
        // not affected.
        this.infoContainer.setTag(null);

        view.setTag(TagKeys.dataBinding, this);

        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public boolean n0(int localFieldId, int num2, Object o) {
        return false;
    }

    @Override
    public boolean p0(int propertyId, Object value) {
        return true;
    }

    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
