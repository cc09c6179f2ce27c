/*
 * Binds a VIP dialog held in a CardView. A close image, a RecyclerView and a learn-more TextView
 * go to RecyclerTextBinding2, while rl_top and iv_vip get slots but are not passed on. With no
 * bound values, the class only keeps a dirty flag that invalidateAll sets and executeBindings
 * clears, and setVariable stores nothing and returns true for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class VipDialogBinding2 extends RecyclerTextBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_vip, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.tv_learn_more, 5);
    }

    public VipDialogBinding2(View root, DataBindingComponent bindingComponent) {
        // There are 6 slots: 0 for the CardView root and 1 to 5 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VipDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets one bit and requests a rebind, so hasPendingBindings returns true until
            // executeBindings resets the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
