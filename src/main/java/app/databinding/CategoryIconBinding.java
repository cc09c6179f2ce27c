/*
 * Binds a category icon: the image URL set through setImageUrl or setVariable id 74 is loaded into
 * frontImage by ImageBindingAdapter.loadCategoryIcon during executeBindings. The setter marks bit
 * 0x1 and requests a rebind, and invalidateAll marks bit 0x2. Either bit causes the load, so a
 * full invalidation reloads even an unchanged URL.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

public final class CategoryIconBinding extends ImageSwapBaseBinding  {

    /**
     * Slots 2 and 3 come from these layout ids; slot 3 becomes the second image handed to the base
     * class, while slot 2 is mapped but not kept.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.content_bg, 2);
        viewIds.put(R.id.unlock, 3);
    }

    public CategoryIconBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private CategoryIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.frontImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the URL changed and 0x2 means a full invalidation; the initial -1 keeps
     * hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this binding has no such variable;
        // a value that is not a String fails the cast.
        if (74 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        // Mask 0x3 covers both bits; for example, flags of 0x2 from invalidateAll reload the
        // current URL, and a null URL is passed to the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadCategoryIcon(this.frontImage, imageUrl);
        }
    }

}
