/*
 * Runs a camera screen with a live preview through CameraPreview, beauty presets and a sticker
 * list, and passes capture results back to its caller. init reads the intent extras, builds the
 * renderer on the preview surface, registers a resource observer and adds a download listener.
 * onResume and onPause open and release the camera, and onDestroy takes down the render and camera
 * threads. A captured photo travels to the crop or preview screen through ImageCache under
 * "camera_bitmap_cache", and onActivityResult forwards their answers with setResult. Sticker
 * download results reach the main-looper handler as what 1050 or 1051, keyed by URL through
 * pendingDownloads.
 */
package com.galtavik.happy.module.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MatchAdapter;

import camera.CameraPreview;
import camera.GlRenderer;
import camera.ReleaseTask;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.BeautyView;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.ImageCache;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimations;

import app.common.MaterialResourceLoader;
import app.common.VideoCallRenderer;

import app.context.AppContextHolder;

import app.databinding.BeautyListBinding;
import app.databinding.CameraBinding;
import app.databinding.MaterialItemBinding;
import app.databinding.ToggleFrameBaseBinding;

import download.CallNotifier;
import download.DownloadListener;
import download.DownloadTask;
import download.FileDownloadTask;

import gpu.filter.FilterPipeline;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;

import logging.Logger2;

import app.video.MediaOutput;

public class MiCameraActivity extends MiVideoChatActivity<CameraBinding> implements View.OnClickListener, BeautyView.GraduatedChangedListener, MediaOutput.MediaOutputCallback, GlRenderer.PhotoCallback {
    /**
     * Built when the class is first loaded, so AppContextHolder.appContext must already be set by
     * then; it is the default for videoFileFolder.
     */
    public static final String VIDEO_CACHE_DIR = AppContextHolder.appContext.getFilesDir() + "/VideoCache/";
    /**
     * Static, so it is shared by every instance; onActivityResult reads it for request code 2 and,
     * when the result is not OK, deletes that file and nulls the field.
     */
    public static String videoPath = null;
    public final Logger2 logger = new Logger2(getClass().getSimpleName());
    public final ArrayList items = new ArrayList<>();
    /**
     * Indexed by the position passed to graduatedIndexChanged; positions at or past its size, and
     * null entries, are ignored there.
     */
    public final ArrayList beautyInfos = new ArrayList<>();
    /**
     * Bound to the main looper, so download callbacks post here and the view updates run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            // 1: hide the hint view, 1050: a sticker download finished, 1051: a sticker download failed
            if (message.what == 1) {
                ((CameraBinding)MiCameraActivity.this.binding).timerText.setVisibility(8);
            }
            // The listener only posts URLs that are keys of pendingDownloads, so this lookup gets
            // the adapter position recorded when that sticker was last bound.
            if (message.what == 1050) {
                MatchAdapter materialAdapter = MiCameraActivity.this.materialAdapter;
                if (materialAdapter != null) {
                    materialAdapter.notifyItemChanged(((Integer) MiCameraActivity.this.pendingDownloads.get((String) message.obj)).intValue());
                }
            } else {
                if (message.what == 1051) {
                    LBEToast.makeText(AppContextHolder.appContext, (int) R.string.download_failed_hint, 0).show();
                }
            }
        }
    };
    public final CaptureButton.CaptureButtonListener captureListener = new CaptureButton.CaptureButtonListener() {
    };
    /**
     * null means no sticker is chosen; sticker clicks set or clear it, the item for
     * R.drawable.ic_none clears it, and each change redraws the list.
     */
    public String selectedStickerUrl = null;
    public boolean needCrop = false;
    public Uri outputUri = null;
    /**
     * 1 turns off long press on the capture button, and 2 marks the screen as recording and tries
     * to set a microphone audio source in init.
     */
    public int requestType = 0;
    public String videoFileFolder = VIDEO_CACHE_DIR;
    /**
     * Reported in seconds-style units by integer division by 1000 in onActivityResult, for example
     * 5400 becomes 5.
     */
    public long videoLength = 0;
    public CameraPreview cameraRenderer;
    public BeautyListBinding binding4;
    public MatchAdapter materialAdapter;
    public AnimatorSet toggleAnimator;
    /**
     * Maps a sticker's download URL to the adapter position it last bound at; created in init
     * before the listener is added, because both callbacks read it.
     */
    public HashMap pendingDownloads;

    /**
     * Added to the download manager in init and removed in onDestroy. Only results for URLs in
     * pendingDownloads are reported, so downloads started elsewhere don't touch this screen's list.
     */
    public final DownloadListener downloadListener = new DownloadListener() {
            @Override
            public final void onError(DownloadTask task, Throwable th) {
                // Only the URL is handed over as the message obj, and the handler resolves it to a
                // list position on the main thread.
                if (MiCameraActivity.this.pendingDownloads.containsKey(((FileDownloadTask) task).url)) {
                    Handler handler = MiCameraActivity.this.handler;
                    handler.sendMessage(handler.obtainMessage(1051, ((FileDownloadTask) task).url));
                }
            }

            @Override
            public final void onCompleted(DownloadTask task) {
                if (MiCameraActivity.this.pendingDownloads.containsKey(((FileDownloadTask) task).url)) {
                    Handler handler = MiCameraActivity.this.handler;
                    handler.sendMessage(handler.obtainMessage(1050, ((FileDownloadTask) task).url));
                }
            }
        };

    /**
     * Only non-empty strings that start with "http" are mapped through CallNotifier.resolvePath;
     * null, empty and local paths come back unchanged.
     */
    public static String getLocalPath(String str) {
        if (!TextUtils.isEmpty(str) && str.startsWith("http")) {
            CallNotifier instance = CallNotifier.getInstance();
            instance.getClass();
            CallNotifier.resolvePath(str);
            CallNotifier instance2 = CallNotifier.getInstance();
            instance2.getClass();
            str = CallNotifier.resolvePath(str);
        }
        return str;
    }

    /**
     * Visibility 0 is View.VISIBLE, so any other state, such as gone (8), counts as closed.
     */
    public final boolean isBeautyPanelVisible() {
        return ((CameraBinding)this.binding).overlayFrame.getVisibility() == 0;
    }

    /**
     * Does nothing while an earlier toggle is still running. The visibility is read once, so the
     * overlay (offset 600) and the flash, switch and capture controls (offset 60) get opposite
     * flags and move in opposite directions while the controls fade, all over 300 ms.
     */
    public final void toggleBeautyPanel() {
        AnimatorSet animatorSet = this.toggleAnimator;
        if (animatorSet == null || !animatorSet.isRunning()) {
            this.toggleAnimator = new AnimatorSet();
            final boolean isBeautyPanelVisible = isBeautyPanelVisible();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ViewAnimations.createFloatAnimator(((CameraBinding) this.binding).overlayFrame, 600, isBeautyPanelVisible));
            arrayList.add(ViewAnimations.createFloatAnimator(((CameraBinding) this.binding).flashIcon, 60, !isBeautyPanelVisible));
            arrayList.add(ViewAnimations.createFloatAnimator(((CameraBinding) this.binding).switchIcon, 60, !isBeautyPanelVisible));
            arrayList.add(ViewAnimations.createFloatAnimator(((CameraBinding) this.binding).captureButton, 60, !isBeautyPanelVisible));
            arrayList.add(ViewAnimations.fadeViews(!isBeautyPanelVisible, ((CameraBinding) this.binding).flashIcon, ((CameraBinding) this.binding).switchIcon, ((CameraBinding) this.binding).captureButton));
            // When opening, the overlay is made visible at the start so it can be seen sliding in.
            // When closing, it is set gone only at the end, so it stays on screen until it has
            // slid out.
            this.toggleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    if (isBeautyPanelVisible) {
                        ((CameraBinding) MiCameraActivity.this.binding).overlayFrame.setVisibility(8);
                    }
                }

                @Override
                public final void onAnimationStart(Animator animator) {
                    if (!isBeautyPanelVisible) {
                        ((CameraBinding)MiCameraActivity.this.binding).overlayFrame.setVisibility(0);
                    }
                }
            });
            this.toggleAnimator.playTogether(arrayList);
            this.toggleAnimator.setDuration(300);
            this.toggleAnimator.start();
        }
    }

    /**
     * Pushes six preset values to the renderer, each under its own numeric slot; nothing happens
     * before cameraRenderer exists.
     */
    public final void applyBeauty(BeautyInfo beautyInfo) {
        CameraPreview cameraPreview = this.cameraRenderer;
        if (cameraPreview != null) {
            cameraPreview.setEffectParam(beautyInfo.getCheek(), 6);
            this.cameraRenderer.setEffectParam(beautyInfo.getChin(), 7);
            this.cameraRenderer.setEffectParam(beautyInfo.getDermabrasion(), 3);
            this.cameraRenderer.setEffectParam(beautyInfo.getEye(), 5);
            this.cameraRenderer.setEffectParam(beautyInfo.getRosy(), 1);
            this.cameraRenderer.setEffectParam(beautyInfo.getWhite(), 4);
        }
    }

    @Override
    public void graduatedIndexChanged(int i) {
        BeautyInfo beautyInfo;
        // The index is checked against the list size, so positions outside the list leave the
        // current filter and beauty values as they are.
        if (this.beautyInfos != null && i < this.beautyInfos.size() && (beautyInfo = (BeautyInfo) this.beautyInfos.get(i)) != null) {
            GlRenderer renderer = this.cameraRenderer;
            String downloadUrl = beautyInfo.getFilterMaterial().downloadUrl;
            FilterPipeline filterConfig = renderer.filterConfig;
            // An empty download URL turns the filter off; otherwise the new path is stored with
            // filterChanged set, so the pipeline can tell that the path was replaced.
            if (TextUtils.isEmpty(downloadUrl)) {
                filterConfig.enabled = false;
            } else {
                filterConfig.filterPath = downloadUrl;
                filterConfig.filterChanged = true;
                filterConfig.enabled = true;
            }
            applyBeauty(beautyInfo);
        }
    }

    @Override
    public void init() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The folder is only replaced when the key is present, so without it videos go to
            // VIDEO_CACHE_DIR.
            if (extras.containsKey("videoFileFolder")) {
                this.videoFileFolder = getIntent().getStringExtra("videoFileFolder");
            }
            this.requestType = extras.getInt("requestType", 0);
            this.needCrop = extras.getBoolean("extra_need_crop", false);
            if (extras.containsKey("extra_output_uri")) {
                this.outputUri = (Uri) extras.getParcelable("extra_output_uri");
            }
        }
        // In recording mode a MediaRecorder has its audio source set to the microphone (1); any
        // exception is printed and init carries on.
        if (this.requestType == 2) {
            try {
                new MediaRecorder().setAudioSource(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // onResume, onPause and onDestroy all use cameraRenderer without a null check, so it is
        // built here.
        this.cameraRenderer = new CameraPreview(((CameraBinding) this.binding).previewSurface);
        ((CameraBinding) this.binding).setActivity(this);
        ((CameraBinding) this.binding).setRecording(this.requestType == 2);
        ((CameraBinding) this.binding).captureButton.setSupportLongPress(this.requestType != 1);
        ((CameraBinding) this.binding).captureButton.setCaptureButtonListener(this.captureListener);
        // The hint view is hidden after 3000 ms through what 1; onDestroy removes this message if
        // it is still pending.
        this.handler.sendEmptyMessageDelayed(1, 3000);
        // Creates the shared MaterialResourceLoader on first use, checking again under the class
        // lock so that only one is made.
        if (MaterialResourceLoader.instance == null) {
            synchronized (MaterialResourceLoader.class) {
                if (MaterialResourceLoader.instance == null) {
                    MaterialResourceLoader.instance = new MaterialResourceLoader();
                }
            }
        }
        MaterialResourceLoader materialResourceLoader = MaterialResourceLoader.instance;
        materialResourceLoader.observe(this, new CameraResourceObserver(this));
        VideoCallRenderer instance = VideoCallRenderer.instance;
        View view = instance.localRenderer;
        // If the video call still has a local renderer view, it is taken out of its parent before
        // the renderer is released.
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup)instance.localRenderer.getParent()).removeView(instance.localRenderer);
            }
            instance.release();
        }
        // Must be set before the listener is added on the next line, since both of its callbacks
        // read this map.
        this.pendingDownloads = new HashMap();
        CallNotifier.getInstance().add(this.downloadListener);
    }

    @Override
    public void onPhotoCaptured(Bitmap bitmap) {
        this.logger.getClass();
        // The bitmap is handed to the next screen through this cache key rather than through the
        // intent, and both the crop and preview screens read the same key.
        ImageCache.getInstance().cache.put("camera_bitmap_cache", bitmap);
        // With cropping, MiImageCropActivity gets the output URI under request code 4; otherwise
        // MiCameraPreviewActivity shows the image as preview_type 1 under request code 1.
        if (this.needCrop) {
            Uri uri = this.outputUri;
            Intent intent = new Intent(this, MiImageCropActivity.class);
            intent.putExtra("extra_output_uri", uri);
            startActivityForResult(intent, 4);
            return;
        }
        Intent intent2 = new Intent(this, MiCameraPreviewActivity.class);
        intent2.putExtra("preview_type", 1);
        startActivityForResult(intent2, 1);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Any result other than OK (-1) keeps this screen open; for a video review (code 2) the
        // recorded file is deleted first.
        if (i2 != -1) {
            if (i == 2) {
                new File(videoPath).delete();
                videoPath = null;
            }
            return;
        }
        // Code 2 returns the video path and length, code 1 returns result type 1 and code 4
        // returns a bare OK. The screen finishes after any OK result, including unknown codes.
        if (i == 2) {
            Intent intent2 = new Intent();
            intent2.putExtra("camera_result_type", 2);
            intent2.putExtra("camera_video_path", videoPath);
            intent2.putExtra("camera_video_length", videoLength / 1000);
            setResult(-1, intent2);
        } else if (i == 1) {
            Intent intent3 = new Intent();
            intent3.putExtra("camera_result_type", 1);
            setResult(-1, intent3);
        } else if (i == 4) {
            setResult(-1);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open beauty panel, and only leaves the screen when the panel is
        // already closed.
        if (isBeautyPanelVisible()) {
            toggleBeautyPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // The beauty list's icon and the main back button only ever close the panel; clicks on
        // other views are ignored here.
        if (view == this.binding4.icon) {
            if (isBeautyPanelVisible()) {
                toggleBeautyPanel();
            }
        } else if (isBeautyPanelVisible() && view == ((CameraBinding) this.binding).backButton) {
            toggleBeautyPanel();
        }
    }

    /**
     * Posts the release task to the GL thread, which then lets its EGL context go and ends, and
     * wakes any thread waiting on the lock, so the camera thread's work can end before quitSafely
     * stops that thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a still-pending hide-hint message, and the next line stops download results from
        // reaching this screen after it is destroyed.
        this.handler.removeMessages(1);
        CallNotifier.getInstance().remove(this.downloadListener);
        CameraPreview cameraPreview = this.cameraRenderer;
        cameraPreview.getClass();
        // before the release task, which nulls it on the GL thread
        cameraPreview.renderer.release();
        cameraPreview.post(new ReleaseTask(cameraPreview));
        cameraPreview.renderThread.release();
        synchronized (cameraPreview.lock) {
            cameraPreview.lock.notifyAll();
        }
        cameraPreview.cameraThread.quitSafely();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause and reopened in onResume, so it is only held while
        // the screen is in the foreground.
        this.cameraRenderer.releaseCamera();
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.cameraRenderer.openCamera();
    }

    /**
     * Puts 9 dp on both the left and right of every item, so neighbouring items end up 18 dp
     * apart.
     */
    public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public ItemSpacingDecoration() {
            this.spacing = DisplayUtils.dpToPx(MiApp.instance, 9);
        }

        @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            super.getItemOffsets(rect, view, recyclerView, state);
            int i = this.spacing;
            rect.right = i;
            rect.left = i;
        }
    }

    public final class StickerAdapter extends BaseBindingItem<VCProto.Material, MaterialItemBinding> {
        @Override
        public final int getVariableId() {
            return 45;
        }

        @Override
        public final void bindItem(BindingViewHolder<MaterialItemBinding> bindingViewHolder, final VCProto.Material material) {
            int adapterPosition = bindingViewHolder.getAdapterPosition();
            MaterialItemBinding materialItemBinding = bindingViewHolder.binding;
            // Marks the item hot when its resolved local path equals selectedStickerUrl, selected
            // when it is cached, and new while its download is running.
            materialItemBinding.setHot(TextUtils.equals(MiCameraActivity.getLocalPath(material.downloadUrl), MiCameraActivity.this.selectedStickerUrl));
            materialItemBinding.setLocked(false);
            materialItemBinding.setPremium(false);
            materialItemBinding.setSelected(CallNotifier.getInstance().isCached(material.downloadUrl));
            // Each bind overwrites the URL's entry, so a finished download redraws the position
            // where that sticker was last bound.
            MiCameraActivity.this.pendingDownloads.put(material.downloadUrl, adapterPosition);
            CallNotifier instance = CallNotifier.getInstance();
            String downloadUrl = material.downloadUrl;
            instance.getClass();
            materialItemBinding.setNewItem(CallNotifier.isDownloadingNow(downloadUrl));
            super.bindItem(bindingViewHolder, material);
            bindingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A cached sticker toggles the selection. An uncached one starts a download
                    // unless one is already running, and the click returns without redrawing when
                    // there is no network.
                    if (CallNotifier.getInstance().isCached(material.downloadUrl)) {
                        // selectedStickerUrl holds a local path, so the remote URL is resolved to
                        // its local path before comparing.
                        if (TextUtils.equals(MiCameraActivity.getLocalPath(material.downloadUrl), StickerAdapter.this.outerActivity().selectedStickerUrl)) {
                            StickerAdapter.this.outerActivity().selectedStickerUrl = null;
                            StickerAdapter.this.outerActivity().binding4.recyclerView.getAdapter().notifyDataSetChanged();
                        } else {
                            StickerAdapter.this.outerActivity().selectedStickerUrl = MiCameraActivity.getLocalPath(material.downloadUrl);
                            File file = new File(StickerAdapter.this.outerActivity().selectedStickerUrl);
                            if (file.isDirectory()) {
                                for (File file2 : file.listFiles()) {
                                    if (file2.getName().endsWith(".sticker") && !file2.getName().endsWith("2.sticker")) {
                                        file2.getAbsolutePath();
                                    }
                                }
                            }
                        }
                    } else {
                        CallNotifier instance = CallNotifier.getInstance();
                        String downloadUrl = material.downloadUrl;
                        instance.getClass();
                        if (!CallNotifier.isDownloadingNow(downloadUrl)) {
                            if (!DisplayUtils.isNetworkAvailable(MiApp.instance)) {
                                return;
                            }
                            CallNotifier instance2 = CallNotifier.getInstance();
                            String downloadUrl2 = material.downloadUrl;
                            instance2.getClass();
                            CallNotifier.startDownload(downloadUrl2);
                        }
                    }
                    // Redraws the whole list so the hot, cached and downloading flags are all
                    // refreshed after the click.
                    StickerAdapter.this.outerActivity().materialAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.sticker_item;
        }

        final MiCameraActivity outerActivity() {
            return MiCameraActivity.this;
        }
    }

    /**
     * Binds an image resource id with a fixed state and an always-enabled flag. Only the item for
     * R.drawable.ic_none reacts to clicks, by clearing the sticker selection and redrawing the
     * list.
     */
    public final class FixImageAdapter extends BaseBindingItem<Integer, ToggleFrameBaseBinding> {
        public final int type;
        public final boolean selectable;

        public FixImageAdapter(int i) {
            this.type = i;
            this.selectable = true;
        }

        @Override
        public final void bindItem(BindingViewHolder<ToggleFrameBaseBinding> bindingViewHolder, final Integer num) {
            bindingViewHolder.binding.setState(this.type);
            bindingViewHolder.binding.setEnabled(this.selectable);
            super.bindItem(bindingViewHolder, num);
            bindingViewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (num.intValue() == R.drawable.ic_none) {
                        MiCameraActivity.this.selectedStickerUrl = null;
                        MiCameraActivity.this.binding4.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.fix_image_item;
        }

        @Override
        public final int getVariableId() {
            return 66;
        }
    }
}
