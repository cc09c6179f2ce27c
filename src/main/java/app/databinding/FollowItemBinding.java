/*
 * Concrete LikeBarBinding with no bindable variables. The five-slot view array is passed to the
 * superclass as like button, message button, root layout, video frame and video text. The root is
 * tagged with this binding, and d0 marks one refresh, which clears the flags without changing any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.like.LikeButton;


public final class FollowItemBinding extends LikeBarBinding {

    public long mDirtyFlags = -1;

    /**
     * Ids fill slots 1 to 4; slot 0 is the root LinearLayout, which becomes contentLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_message, 1);
        sViewsWithIds.put(R.id.ll_video, 2);
        sViewsWithIds.put(R.id.tv_video, 3);
        sViewsWithIds.put(R.id.iv_follow, 4);
    }

    public FollowItemBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Views mapped from the layout, indexed by binding position.
    private FollowItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 (iv_follow) is cast to LikeButton and goes first. Each cast's type has to match
        // the superclass constructor parameter in that position.
        super(bindingComponent, view, (LikeButton) bindings[4], (ImageButton) bindings[1], (LinearLayout) bindings[0], (FrameLayout) bindings[2], (TextView) bindings[3]);
        this.contentLayout.setTag(null);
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
            // Bit 0 alone marks a pending refresh.
            this.mDirtyFlags = 1L;
        }

        this.o0();
    }

    @Override
    public final void e() {
        synchronized(this) {
            // No view depends on any variable, so there is nothing to write beyond resetting the
            // flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        // Any id is accepted and ignored.
        boolean handled = true;
        return handled;
    }
}
