/*
 * Binds a layout with two ImageViews, iv_album and iv_cover, to a TwoImageBinding2 base and tracks
 * a pending rebind in a single dirty bit. The public constructor maps the views once and hands
 * slots 1 and 2 to the base. It then calls d0, which sets the bit and requests a rebind. e clears
 * the bit without touching any view, n0 reports no change, and p0 accepts any variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class AlbumCoverBinding2 extends TwoImageBinding2 {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 has no entry here and
     * is read as the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_album, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
    }

    public AlbumCoverBinding2(View view, DataBindingComponent dataBindingComponent) {
        // Three slots: 0 for the root, 1 and 2 for the ids registered in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor
    private AlbumCoverBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            // Any set bit counts as pending, so both -1 from the field initializer and 1 after d0
            // make this return true.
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
