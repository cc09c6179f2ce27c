/*
 * Binds a gift layout with a HorizontalScrollView, two LinearLayouts, from and to TextViews and a
 * gift ImageView to a GiftBindingBase. It keeps one dirty bit that d0 sets before requesting a
 * rebind and that e only clears, so no view is changed from here. n0 reports no change and p0
 * accepts every variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class GiftTextScrollBinding extends GiftBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_scroll, 1);
        sViewsWithIds.put(R.id.hsv, 2);
        sViewsWithIds.put(R.id.ll_text, 3);
        sViewsWithIds.put(R.id.tv_from, 4);
        sViewsWithIds.put(R.id.iv_gift, 5);
        sViewsWithIds.put(R.id.tv_to, 6);
    }

    public GiftTextScrollBinding(View view, DataBindingComponent dataBindingComponent) {
        // Seven slots: 0 is the root FrameLayout and 1 to 6 are the ids registered above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor
    private GiftTextScrollBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base takes views as hsv, iv_gift, ll_scroll, ll_text, tv_from, tv_to, so the slot
        // numbers run 2, 5, 1, 3, 4, 6; tv_from and tv_to share a type and must not be swapped.
        super(dataBindingComponent, view, (HorizontalScrollView) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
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
