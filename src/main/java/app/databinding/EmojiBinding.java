/*
 * Binds a row with an emoji image and a round avatar, and unlike the flag-only bindings here, its
 * e method does real view work. d0 sets dirtyFlags to 2, which makes the next e load the current
 * profile avatar URL into the avatar as a circle image. p0 accepts only property id 16 and ignores
 * its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.common.AppHelper;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

public final class EmojiBinding extends AvatarPairBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Only the emoji id is listed, yet the constructor also reads bindings[0] as the root
        // LinearLayout and bindings[1] as the avatar.
        viewIdMap.put(R.id.iv_emoji, 2);
    }

    public EmojiBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 3, null, viewIdMap));
    }

    private EmojiBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (ImageView) bindings[2], (RoundedImageView) bindings[1], bindingComponent);

        RoundedImageView avatarImage = (RoundedImageView) bindings[1];


        // avatarImage is the inherited field; clearing its plain tag and the root's leaves the
        // keyed tag set below untouched.
        this.avatarImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        view.setTag(TagKeys.dataBinding, this);

        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            // This sets bit 0x2 rather than 1 to match the test in e; a value of 1 would make e
            // skip the avatar load.
            dirtyFlags = 2L;
        }
        o0();
    }

    @Override
    public boolean n0(int localFieldId, int num2, Object o) {
        return false;
    }

    @Override
    public boolean p0(int propertyId, Object value) {
        switch (propertyId) {
            case 16:
                // The value is checked for its type but not used by this layout.
                String name = (String) value;
                return true;
        }
        // Every id other than 16 returns false, so the caller sees that property as not handled by
        // this binding.
        return false;
    }

    @Override
    public void e() {
        long currentState;

        synchronized (this) {
            // The flags are copied and cleared under the lock, and the load runs outside it, so a
            // d0 that lands during the load sets a fresh bit for the next e instead of being lost.
            currentState = dirtyFlags;
            dirtyFlags = 0;
        }

        // For example, after d0 the state is 2, and 2 & 0x2 = 2, so the avatar loads; a second e
        // with no d0 in between sees 0 and does nothing.
        if ((currentState & 0x2L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarImage, AppHelper.getProfileAvatarUrl());
        }
    }

}
