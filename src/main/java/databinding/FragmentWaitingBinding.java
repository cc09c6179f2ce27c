/*
 * Binds the waiting layer, which has no variables or expressions: a background image, a video
 * player, an avatar, a superstar mark and two plain views, all handed to IncludedLayoutBinding.
 * The views come from a single mapBindings pass over seven slots, with slot 0 being the root.
 * Pending state is a single dirty flag that invalidateAll sets to 1 and executeBindings clears,
 * since there is nothing else to bind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.video.ExoVideoView;

import app.databinding.IncludedLayoutBinding;
import app.databinding.TagKeys;

/**
 * Binding of fragment_waiting, the waiting layer the live call screen includes; views only, no
 * expressions.
 */
public final class FragmentWaitingBinding extends IncludedLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_waiting_bg, 1);
        sViewsWithIds.put(R.id.video_player, 2);
        sViewsWithIds.put(R.id.view_upper, 3);
        sViewsWithIds.put(R.id.view_placeholder, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.iv_superstar, 6);
    }

    public FragmentWaitingBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentWaitingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot order differs from the argument order: video_player (slot 2) goes first, then
        // slots 1, 6, 5, 3 and 4. A change to the ids in sViewsWithIds must be matched here.
        super(bindingComponent, root, 0, (ExoVideoView) bindings[2], (ImageView) bindings[1],
                (ImageView) bindings[6], (ImageView) bindings[5], (View) bindings[3], (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Slot 0 is the root, so its plain tag is cleared first, and the binding itself is then
        // stored on the root under TagKeys.dataBinding.
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
