/*
 * Builds the anchor-video fragment's binding. mapBindings collects five ids into a six-slot array.
 * The private constructor passes the cover, locked container, progress bar and player to
 * VideoPlayerBinding and keeps the video frame in its own field. It then clears the root's tag,
 * registers this binding on the root and invalidates, leaving all rebind handling to
 * VideoPlayerBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.video.ExoVideoView;

/**
 * Binding of fragment_anchor_video: the player in its frame, the cover picture, the loading
 * indicator and the container that takes the locked overlay. It maps views only.
 */
public final class FragmentAnchorVideoBinding extends VideoPlayerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_layout, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.locked_container, 5);
    }

    public final FrameLayout videoLayout;

    public FragmentAnchorVideoBinding(View root, DataBindingComponent bindingComponent) {
        // The size is 6: the root in slot 0, then the five ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentAnchorVideoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slots go to the base in cover (3), locked container (5), progress (4), player (2)
        // order, which is not slot order.
        super(bindingComponent, root, (ImageView) bindings[3], (FrameLayout) bindings[5],
                (ProgressBar) bindings[4], (ExoVideoView) bindings[2]);
        // videoLayout, slot 1, is not taken by VideoPlayerBinding, so this class keeps it.
        this.videoLayout = (FrameLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }
}
