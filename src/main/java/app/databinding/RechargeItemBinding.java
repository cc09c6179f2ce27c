/*
 * Binds an item with a title, a description and a button. The constructor passes them to the
 * parent in reverse index order (3, 2, 1), clears the root FrameLayout's plain tag, stores itself
 * on the passed view and calls d0. No method writes to a view; e only clears dirtyFlags, and p0
 * accepts every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class RechargeItemBinding extends TextButtonBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_desc, 2);
        viewIdMap.put(R.id.tv_recharge, 3);
    }

    public RechargeItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 4, null, viewIdMap));
    }

    private RechargeItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // This parent takes the view first and the binding component last, unlike the other
        // parents here. The two TextViews at 2 and 1 share a type, so swapping them would still
        // compile.
        super(view, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);

        ((FrameLayout) bindings[0]).setTag(null);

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
