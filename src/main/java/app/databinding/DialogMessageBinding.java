/*
 * Binds a dialog layout with title, description and OK TextViews to a ThreeTextBinding2 base. It
 * keeps one dirty bit: d0 sets it and requests a rebind, and e clears it without changing any
 * view. n0 reports no change and p0 accepts every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class DialogMessageBinding extends ThreeTextBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's d0 then replaces it with 1.
     */
    public long mDirtyFlags = -1L;
    public DialogMessageBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor
    private DialogMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base receives tv_des (slot 2), tv_ok (slot 3) and tv_title (slot 1) in that order,
        // not in slot order.
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean n0(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean p0(int i, Object obj) {
        return true;
    }
}
