/*
 * Concrete binding for a layout with a FrameLayout root and one image view, and it binds no
 * variables. setVariable accepts any id and keeps nothing, and executeBindings only clears the
 * dirty flags. As a result, a requested pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.aihelp.R;


public final class ImageBinding3 extends SingleImageBinding2 {

    public static final SparseIntArray sViewsWithIds;

    public ImageBinding3(View root, DataBindingComponent bindingComponent) {
        // Two slots: 0 is the root FrameLayout, whose tag is cleared, and 1 is the view with id
        // image, found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ImageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit this binding uses; it is set here and cleared by
            // executeBindings without touching any view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean n0(int localFieldId, int flag, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, so callers see every variable as accepted even though
        // none is stored.
        return true;
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }
}
