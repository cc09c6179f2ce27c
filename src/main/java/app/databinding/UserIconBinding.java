/*
 * Binds a category's icon URL into an image view. Setting variable 47 stores the CategoryItem,
 * sets dirty bit 0x1, notifies observers and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings reads the icon URL and loads it when either bit is set.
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
import com.makeramen.roundedimageview.RoundedImageView;

import app.message.CategoryItem;

public final class UserIconBinding extends ReceiverStickerBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 2);
    }

    public UserIconBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private UserIconBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (ImageView)bindings[1], (RoundedImageView)bindings[2], bindingComponent);
        mDirtyFlags = -1L;
        ((FrameLayout)bindings[0]).setTag(null);
        this.icon.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so the whole pass works from one CategoryItem
        // even if the field changes meanwhile.
        CategoryItem category = this.category;
        String iconUrl = null;
        // A null category leaves iconUrl null, and the load below still runs, so the icon view is
        // handed a null URL rather than left untouched.
        if ((dirtyFlags & 0x3L) != 0 && category != null) {
            iconUrl = category.iconUrl;
        }
        // Mask 0x3 covers both bits: after a category is set the flags are 0x1, after
        // invalidateAll they are 0x2, and either one reloads the icon.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadCategoryIcon(this.icon, iconUrl);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = true;
switch (variableId) {
            // This variable has no setter, so the store, the dirty bit, the notification and the
            // rebind are all done inline here.
            case 47: {
                this.category = (CategoryItem) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(47);
                requestRebind();
                break;
            }
            default: 
                processed = false;
                break;
        }
        return processed;
    }
    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
