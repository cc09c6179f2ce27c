/*
 * Binds one string, held in the inherited text field, to a rounded avatar image loaded through
 * ImageBindingAdapter.loadCircleImage. Pending work is kept as bits in mDirtyFlags: d0 sets bit 1
 * for a full refresh, setText sets bit 0, and Y reports whether any bit is set. e takes and clears
 * the bits under the object's lock, then loads the image. p0 routes variable id 28 to setText.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;


public final class AvatarBinding3 extends TextBinding {

    /**
     * Starts with every bit set; the constructor's d0 call replaces it with 2 before any refresh.
     */
    public long mDirtyFlags = -1;
    public final RoundedImageView avatar;

    public AvatarBinding3(View view, DataBindingComponent bindingComponent) {
        // The array from i0 has 2 slots: slot 0 is the FrameLayout root and slot 1 is the avatar.
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 2, null, null));
    }

    // Views mapped from the layout, indexed by binding position.
    private AvatarBinding3(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view , bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        this.avatar = (RoundedImageView) bindings[1];
        this.avatar.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        // Called last, after avatar is assigned, so the dirty bit is set on a fully built object.
        d0();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            // Any pending bit counts, including the 2 left by d0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.o0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        String imageUrl;
        RoundedImageView avatarView;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and zeroed in one locked step. A setText arriving while the
            // image loads then sets a fresh bit and is not lost.
            this.mDirtyFlags = 0L;
        }

        imageUrl = this.text;
        // Mask 3 covers both bits. After d0 the flags are 2 and after setText alone they are 1;
        // either gives a nonzero result, so the image reloads. A null text is still passed on.
        if ((dirtyFlags & 3L) != 0L) {
            avatarView = this.avatar;
            ImageBindingAdapter.loadCircleImage(avatarView, imageUrl);
        }

    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        boolean handled = false;
        // Any other id leaves state untouched and returns false. A non-String value for 28 fails
        // the cast with ClassCastException.
        if (28 == variableId) {
            this.setText((String) variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public final void setText(String text) {
        // The field is written before the bit is set, so a refresh that sees bit 0 reads the new
        // value.
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(28);
        this.o0();
    }
}
