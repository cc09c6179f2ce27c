/*
 * Binds a FrameLayout holding two ImageViews, iv_album and iv_cover, and declares no variables, so
 * binding never changes a view. The constructor maps the views into slots, hands both images to
 * the superclass, tags the root with this binding and marks it dirty. executeBindings then only
 * clears the dirty flags, which ends hasPendingBindings returning true.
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

public final class AlbumCoverBinding extends AbstractImagePairBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 has no entry and holds the
     * FrameLayout whose tag is cleared.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts at -1 with all bits set and is reset to 1 by the constructor's invalidateAll call;
     * only zero versus nonzero is ever tested.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.iv_album, 1);
        sViewIds.put(R.id.iv_cover, 2);
    }

    public AlbumCoverBinding(View root, DataBindingComponent bindingComponent) {
        // The count 3 sizes the array for slots 0 to 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    // bindings holds the layout's views by index, as mapped in the public constructor
    private AlbumCoverBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
