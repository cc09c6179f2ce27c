/*
 * Binds a video profile layout that has no variables. The constructor collects nine views into an
 * array and passes six of them to VideoProfileBaseBinding. It then clears the root
 * ConstraintLayout's tag and stores the binding on the root view. executeBindings only clears the
 * dirty flag, so this class writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.NoFocusScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.ui.widgets.video.ExoVideoView;

public final class VideoProfileBinding extends VideoProfileBaseBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 8. For example, video_view lands in slot 2, which the constructor casts to
        // ExoVideoView. Slot 0 is not listed and holds the root ConstraintLayout.
        viewIndexes.put(R.id.iv_bg, 1);
        viewIndexes.put(R.id.video_view, 2);
        viewIndexes.put(R.id.iv_mask, 3);
        viewIndexes.put(R.id.sv, 4);
        viewIndexes.put(R.id.fl_avatar, 5);
        viewIndexes.put(R.id.iv_avatar, 6);
        viewIndexes.put(R.id.iv_star, 7);
        viewIndexes.put(R.id.guideline, 8);
    }

    public VideoProfileBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private VideoProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor. Three ImageView slots (1, 6 and 7)
        // make a silent swap possible.
        super(bindingComponent, root, (FrameLayout) bindings[5], (RoundedImageView) bindings[6], (ImageView) bindings[1], (ImageView) bindings[7], (NoFocusScrollView) bindings[4], (ExoVideoView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean n0(int localFieldId, int fieldId, Object object) {
        // No local fields exist, so no change is ever reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value is ignored; nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since there is nothing to write.
            this.dirtyFlags = 0;
        }
    }
}
