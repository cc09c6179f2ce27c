/*
 * Binds a single RoundedImageView and loads the string held in title into it as an image source.
 * setTitle stores the string, sets dirty bit 2 and requests a rebind. executeBindings then passes
 * the string to ImageViewBindingAdapter.loadImage with a size built from the dp_36 dimension.
 * invalidateAll sets bit 4, and either bit triggers the load.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageViewBindingAdapter;
import com.galtavik.happy.support.mvvm.utility.ImageSize;
import binding.LoadItemBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageBinding extends LoadItemBinding {
    public long mDirtyFlags = -1L;
    /**
     * Read from slot 0 of a one-slot mapping with no includes and no id table.
     */
    public final RoundedImageView avatarImage;

    public RoundedImageBinding(View root, DataBindingComponent bindingComponent) {
        // The superclass constructor runs before mapping, so avatarImage is only set by the lines
        // after it.
        super(root, bindingComponent);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.avatarImage = (RoundedImageView) bindings[0];
        this.avatarImage.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 makes the next executeBindings load the image even if no title has been set.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 18 is cast to String and dropped, so a non-String value throws ClassCastException. Id
        // 27 goes through setTitle, and any other id returns false.
        if (18 == variableId) {
            String str = (String) variable;
        } else {
            if (27 != variableId) {
                return false;
            }
            setTitle((String) variable);
        }
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setTitle that arrives during the
            // load marks another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String avatarInfoUrl = this.title;
        // 6 covers bits 2 and 4, so the image loads after setTitle or invalidateAll. The size
        // comes from ImageSize.createAtLeastSize, given the dp_36 dimension in pixels truncated to
        // an int.
        if ((dirtyFlags & 6L) != 0L) {
            ImageViewBindingAdapter.loadImage(this.avatarImage, avatarInfoUrl, null, null, ImageSize.createAtLeastSize((int) this.avatarImage.getResources().getDimension(R.dimen.dp_36)), null, null, null, null);
        }
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies observers under property id 27, the same id that setVariable routes to this
        // method.
        notifyPropertyChanged(27);
        requestRebind();
    }
}
