/*
 * Binds a RelativeLayout holding an icon and a title text to a ProfileViewModel, the only variable
 * it accepts. setVariable stores the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * both schedule a rebind. executeBindings then reads the model's text and icon resource ids and
 * applies them. The three views are found through their layout tags, since no id map is passed.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

import profile.ProfileViewModel;

public final class RelativeLabelBinding extends RelativeBaseBinding {
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind was requested;
     * executeBindings acts when either is set.
     */
    public long mDirtyFlags = -1L;

    public RelativeLabelBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // bindings holds the layout's views by index, as mapped in the public constructor
    private RelativeLabelBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0]);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.relativeLayout.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, but the 0x2 bit alone still
            // triggers the full rebind.
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Any other id falls through to false, so the caller can tell this layout has no such
        // variable.
        if (56 == variableId) {
            this.viewModel = (ProfileViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(56);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        int iconResId = 0;
        int textResId = 0;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProfileViewModel viewModel = this.viewModel;
        // Masking with 0x3 makes either dirty bit rebind both views; flags of 0x2 from
        // invalidateAll, for example, give n2 = 2.
        long n2 = dirtyFlags & 0x3L;
        // With a null view model both resource ids keep their 0 defaults and are still applied
        // below.
        if (n2 != 0L && viewModel != null) {
            iconResId = viewModel.iconResId;
            textResId = viewModel.textResId;
        }
        if (n2 != 0L) {
            this.titleText.setText(textResId);
            ImageBindingAdapter.setImageViewResource(this.iconView, iconResId);
        }
    }
}
