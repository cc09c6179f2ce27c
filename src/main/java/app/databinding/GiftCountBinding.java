/*
 * Binding for a small gift row with one image and one count text inside a LinearLayout root. The
 * two views from slots 1 and 2 go to the ImageTextBinding3 parent; the rest of the class only
 * tracks whether a rebind is pending, with d0 setting mDirtyFlags to 1 and e clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class GiftCountBinding extends ImageTextBinding3  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gift, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
    }
    /**
     * Begins as -1 (all bits set), which Y would read as dirty; the constructor's d0 call then
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public GiftCountBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 3 covers the root at slot 0 and the two mapped ids.
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GiftCountBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
            return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
