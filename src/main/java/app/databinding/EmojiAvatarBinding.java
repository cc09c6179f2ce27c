/*
 * Shows the current user's avatar in a round image. Each refresh that finds bit 0 set passes
 * AppHelper.getCurrentUserAvatar() to ImageBindingAdapter.loadCircleImage. No variable feeds it,
 * and among this class's methods only d0 sets that bit, so the image is fetched again only after
 * another d0 call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import app.common.AppHelper;

public final class EmojiAvatarBinding extends AvatarBinding2 {

    public long mDirtyFlags = -1;

    /**
     * Only the emoji image at slot 2 has an id entry. Slot 1 (the avatar) and slot 0 (the root
     * LinearLayout) are reached without one.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_emoji, 2);
    }

    public EmojiAvatarBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Views mapped from the layout, indexed by binding position.
    private EmojiAvatarBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives the emoji ImageView (slot 2) before the RoundedImageView (slot
        // 1), which it exposes as avatarView.
        super(view, (ImageView) bindings[2], (RoundedImageView) bindings[1], bindingComponent);

        this.avatarView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized(this) {
            // Bit 0 is the only bit, and it means reload the avatar.
            this.mDirtyFlags = 1L;
        }

        this.o0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // d0 sets exactly this bit, so each full invalidation reloads the avatar. After e the
        // flags are 0, and a second e call does nothing.
        if ((dirtyFlags & 1L) != 0L) {
            ImageBindingAdapter.loadCircleImage(this.avatarView, AppHelper.getCurrentUserAvatar());
        }

    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        // Any id is accepted, and nothing is stored.
        boolean handled = true;
        return handled;
    }
}
