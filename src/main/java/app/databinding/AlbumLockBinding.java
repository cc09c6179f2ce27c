/*
 * Binds a layout whose root FrameLayout holds two ImageViews, iv_album and iv_lock, and hands them
 * to the superclass. The layout has no variables or expressions, so a rebind only clears the dirty
 * flag. The public constructor maps the views. The private one passes them on, clears the root's
 * binding tag, attaches itself to the root and schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class AlbumLockBinding extends TwoImageBinding3 {
    /**
     * Sends each layout id to its slot in the array mapBindings returns: iv_album to 1 and iv_lock
     * to 2, with the root in slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
     * executeBindings sets it to 0, which is the only state where hasPendingBindings returns
     * false.
     */
    public long dirtyFlags = -1L;
    
    static {
        viewIds.put(R.id.iv_album, 1);
        viewIds.put(R.id.iv_lock, 2);
    }
    
    public AlbumLockBinding(final View view, final DataBindingComponent component) {
        // The 3 is the slot count: the root plus the two ids in viewIds.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private AlbumLockBinding(final View view, final DataBindingComponent component, final Object[] bindings) {
        super(component, view, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the TagKeys.dataBinding key.
        view.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return true;
    }
}
