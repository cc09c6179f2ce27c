/*
 * Binds the camera screen: it maps the layout into an eight-slot array, wires three click
 * listeners through PositionClickListener ids 1 to 3, and sets the tip text from the recording
 * flag. setActivity and setRecording, reached directly or through p0 for ids 21 and 37, store
 * their value, set bit 0x1 or 0x2 and notify; d0 sets bit 0x4 for a full pass. e() takes and
 * clears the mask under the lock, then binds the listeners and text. onItemClick routes the three
 * ids to the activity: open the sticker panel, switch camera, or finish.
 */
package app.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.hardware.Camera;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapter.MatchAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.TagKeys;
import ui.click.PositionClickListener;
import camera.CameraPreview;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.camera.CameraConfig;
import com.galtavik.happy.module.camera.CaptureButton;
import com.galtavik.happy.module.camera.MiCameraActivity;
import com.galtavik.happy.utility.DeviceUtils;

public final class CameraBinding2 extends CameraBinding implements PositionClickListener.ItemClickCallback {

    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.camera_view, 5);
        VIEW_IDS.put(R.id.captureButton, 6);
        VIEW_IDS.put(R.id.layer, 7);
    }

    public long dirtyFlags;
    /**
     * Slot 4 image; it is also stored as backButton, and its click (id 3) finishes the activity.
     */
    public final ImageView captureOverlay;
    /**
     * mboundView1 sends id 1 from flashIcon, mboundView2 id 2 from switchIcon, and mboundView3 id
     * 3 from captureOverlay.
     */
    public final PositionClickListener mboundView1;
    public final PositionClickListener mboundView2;
    public final PositionClickListener mboundView3;

    public CameraBinding2(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_IDS));
    }

    private CameraBinding2(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (SurfaceView) bindings[5], (CaptureButton) bindings[6], (ImageView) bindings[1], (FrameLayout) bindings[7], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.switchIcon.setTag(null);
        this.flashIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.captureOverlay = (ImageView) bindings[4];
        this.captureOverlay.setTag(null);
        // backButton and captureOverlay are the same view object, so a change made through either
        // name shows on both.
        this.backButton = this.captureOverlay;
        this.timerText.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        // Each listener calls back into this binding with its fixed id; they exist before d0 asks
        // for the first pass that attaches them.
        this.mboundView3 = new PositionClickListener(this, 3);
        this.mboundView2 = new PositionClickListener(this, 2);
        this.mboundView1 = new PositionClickListener(this, 1);
        d0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean videoMode = this.recording;
        // modeBits is nonzero on the first pass (mask 4) and after setRecording (bit 2);
        // setActivity alone (bit 1) leaves the tip text and listeners untouched.
        final long modeBits = dirtyFlags & 0x6L;
        String tipText = null;
        if (modeBits != 0L) {
            long dirtyFlags2;
            if (videoMode) {
                dirtyFlags2 = (dirtyFlags | 0x10L);
            }
            else {
                dirtyFlags2 = (dirtyFlags | 0x8L);
            }
            final Resources resources;
            final int tipResId;
            // With recording true the tip reads camera_tips_video, otherwise camera_tips_image,
            // both loaded through timerText's resources.
            if (videoMode) {
                resources = this.timerText.getResources();
                tipResId = R.string.camera_tips_video;
            }
            else {
                resources = this.timerText.getResources();
                tipResId = R.string.camera_tips_image;
            }
            tipText = resources.getString(tipResId);
            dirtyFlags = dirtyFlags2;
        }
        // Listeners are attached only on a full pass, since the same three instances are used for
        // the binding's whole life.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.switchIcon.setOnClickListener(this.mboundView2);
            this.flashIcon.setOnClickListener(this.mboundView1);
            this.captureOverlay.setOnClickListener(this.mboundView3);
        }
        // tipText stays null only when modeBits is 0, and then this branch is skipped, so a pass
        // never clears the text.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.timerText, tipText);
        }
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Each case does nothing while no activity has been set.
        switch (sourceId) {
            case 1:
                final MiCameraActivity activity = this.activity;
                // A tap is ignored while the beauty panel is already visible.
                if (activity != null && !activity.isBeautyPanelVisible()) {
                    // Build the sticker panel on first use.
                    if (activity.binding4 == null) {
                        // The panel is inflated with no parent and attached below to overlayFrame
                        // at MATCH_PARENT width and WRAP_CONTENT height; Material items use the
                        // sticker adapter and Integer items a fixed-image adapter built with
                        // dpToPx of 56.
                        activity.binding4 = (BeautyListBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sticker_layout, null, false);
                        (activity.materialAdapter = new MatchAdapter(activity.items)).register(VCProto.Material.class, activity.new StickerAdapter());
                        activity.materialAdapter.register(Integer.class, activity.new FixImageAdapter(DeviceUtils.dpToPx(activity, 56)));
                        activity.binding4.recyclerView.addItemDecoration(activity.new ItemSpacingDecoration());
                        activity.binding4.recyclerView.setAdapter(activity.materialAdapter);
                        activity.binding4.icon.setOnClickListener(activity);
                        activity.binding4.title.setVisibility(8);
                        activity.binding4.beautyView.setGraduatedChangedListener(activity);
                        ((CameraBinding) activity.binding).overlayFrame.addView(activity.binding4.d, new ViewGroup.LayoutParams(-1, -2));
                    }
                    activity.toggleBeautyPanel();
                }
                break;
            case 2:
                final MiCameraActivity activity2 = this.activity;
                if (activity2 != null) {
                    final CameraPreview cameraRenderer = activity2.cameraRenderer;
                    // The open camera is released before the id changes, and openCamera at the end
                    // runs only after id, facing and orientation are updated.
                    cameraRenderer.releaseCamera();
                    // Advance to the next camera, wrapping around to the first one.
                    final CameraConfig config = cameraRenderer.cameraConfig;
                    // Example: cameraId 1 with cameraCount 2 gives (1 + 1) % 2 = 0, back to the
                    // first camera; a cameraCount of 0 makes the modulo throw ArithmeticException.
                    final int nextIndex = (config.cameraId + 1) % config.cameraCount;
                    int cameraIndex = 0;
                    if (nextIndex < config.cameraCount) {
                        cameraIndex = nextIndex;
                    }
                    config.cameraId = cameraIndex;
                    final Camera.CameraInfo info = new Camera.CameraInfo();
                    // facing and orientation are copied from the platform's CameraInfo for the
                    // chosen index.
                    Camera.getCameraInfo(cameraIndex, info);
                    config.facing = info.facing;
                    config.orientation = info.orientation;
                    cameraRenderer.openCamera();
                }
                break;
            case 3:
                final Activity activity3 = this.activity;
                if (activity3 != null) {
                    activity3.finish();
                }
                break;
        }
    }

    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        o0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean p0(final int variableId, final Object variable) {
        // Variable 21 is the activity and 37 the recording flag; any other id returns false. A
        // null value for 37 throws NullPointerException when the Boolean is unboxed.
        if (21 == variableId) {
            this.setActivity((MiCameraActivity) variable);
        }
        else {
            if (37 != variableId) {
                return false;
            }
            this.setRecording((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setActivity(final MiCameraActivity activity) {
        // Bit 0x1 is not tested in e(), so a new activity takes effect only because the click
        // handlers read this field at click time.
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(21);
        this.o0();
    }

    @Override
    public final void setRecording(final boolean videoMode) {
        // Bit 0x2 makes the next pass reload the tip text.
        this.recording = videoMode;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(37);
        this.o0();
    }
}
