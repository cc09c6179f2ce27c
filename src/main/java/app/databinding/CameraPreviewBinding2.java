/*
 * Binds a camera preview screen and sends its two tap targets back to the hosting activity. The
 * constructor maps five views, creates two PositionClickListener instances whose action codes 1
 * and 2 come back through onItemClick, and calls invalidateAll so that the first executeBindings
 * attaches them: close on imageFirst, save on imageSecond. The activity arrives through
 * setActivity or setVariable id 21 and is read only when a tap happens. Action 2 may save a cached
 * bitmap to the gallery before finishing with RESULT_OK, while action 1 just finishes.
 */
package app.databinding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.camera.MiCameraPreviewActivity;
import com.galtavik.happy.utility.ImageCache;

import app.files.FileStore;
import ui.click.PositionClickListener;

import java.io.IOException;

public final class CameraPreviewBinding2 extends CameraPreviewBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Layout ids for slots 3 and 4, the video view and the image view; slots 1 and 2 are tagged
     * views that mapBindings finds without this table.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.videoView, 3);
        viewIds.put(R.id.imageView, 4);
    }
    // listeners
    public final PositionClickListener saveHandler;
    public final PositionClickListener closeHandler;

    public CameraPreviewBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private CameraPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (VideoView) bindings[3]
            );
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup from the root returns this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        saveHandler = new PositionClickListener(this, 2);
        closeHandler = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the activity changed and 0x4 means a full invalidation; the initial -1 keeps
     * hasPendingBindings true until the first bind.
     */
    public long dirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so an earlier 0x1 is dropped; nothing is lost, because the
            // handlers read the activity at click time.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 stores the activity; id 37 is accepted and unboxed but not kept, so a null or
        // non-Boolean value there throws; any other id returns false.
        if (21 == variableId) {
            setActivity((MiCameraPreviewActivity) variable);
        }
        else if (37 == variableId) {
            ((Boolean) variable).booleanValue();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(MiCameraPreviewActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void setPreviewVisible(boolean previewVisible) {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, for example once after construction;
        // a later setActivity sets only 0x1 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageFirst.setOnClickListener(this.closeHandler);
            this.imageSecond.setOnClickListener(this.saveHandler);
        }
    }

    @Override
    public final void onItemClick(int action, View view) {
        switch (action) {
            case (2): {
                MiCameraPreviewActivity activity = this.activity;
                // A tap before setActivity has been called, or after a null activity was set, does
                // nothing.
                boolean activityNonNull = activity != null;

                if (activityNonNull) {
                    // in photo mode the cached frame is saved before closing
                    if (activity.previewType == 1) {
                        // Names the file after the current time in milliseconds, for example
                        // 1234567890123.jpg.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        Bitmap bmp = (Bitmap) ImageCache.getInstance().cache.get("camera_bitmap_cache");
                        // The bitmap comes from the shared ImageCache under a fixed key; a missing
                        // or recycled bitmap is skipped without a message, yet the screen still
                        // closes with RESULT_OK.
                        if (bmp != null && !bmp.isRecycled()) {
                            try {
                                FileStore.saveBitmapToGallery(MiApp.instance, bmp, Bitmap.CompressFormat.JPEG, fileName);
                                Toast.makeText(activity, activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                Toast.makeText(activity, activity.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
            case (1): {
                Activity activity = this.activity;
                boolean activityNonNull = activity != null;

                if (activityNonNull) {
                    activity.finish();
                }
                break;
            }
        }
    }

}
