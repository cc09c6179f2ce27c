package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import androidx.activity.n_2;
import io.reactivex.functions.Consumer;
import app.dialog.ErrorConsumer;
import app.model.EventWrapper;
import gpu.filter.FilterPipeline;
import app.prefs.ConfigPreferences;
import rtc.RtcClient;
import prefs.AppPreferences;
import app.scheduling.ReleaseTask;

import camera.GlRenderer;

import com.galtavik.apprtc.CapturerFactory;
import com.galtavik.apprtc.RtcMediaHolder;
import com.galtavik.apprtc.RtcPeer;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.AssetBitmapUtils;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import org.webrtc.Camera1Capturer;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.Loggable;
import org.webrtc.Logging;
import org.webrtc.MediaSource;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSource;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioUtils;

import ui.gift.ApiExecutor;

/**
 * Process-wide singleton holding the local camera pipeline, the renderers and the RTC client for
 * video calls.
 */
final public class VideoCallRenderer implements Handler.Callback {

    final public static VideoCallRenderer instance = new VideoCallRenderer();
    public RtcClient rtcClient;
    public SurfaceViewRenderer localRenderer;
    public SurfaceViewRenderer remoteRenderer;

    public final RtcPeer.VideoSink videoSink = new RtcPeer.VideoSink();
    public final LinkedList<RtcClient.FirstFrameListener> firstFrameListeners = new LinkedList<RtcClient.FirstFrameListener>();
    public ImageFilter cameraHelper;
    public volatile EglBase eglBase;
    /**
     * Static, so only one capturer exists across the process; release() and startCapture() rely on
     * null meaning "not capturing".
     */
    public static CameraVideoCapturer videoCapturer;

    public Camera.CameraInfo[] cameraInfos;
    public int frontCameraIndex;
    public boolean started;
    public String overlayFilter = "";
    public Loggable logSink;

    public SharedPreferences prefs = AppPreferences.instance.getPreferences();

    /**
     * Forwards WebRTC log lines to logSink if one is set, and swallows sink exceptions so logging
     * cannot break the media thread.
     */
    public final Loggable logRouter = new Loggable() {
        @Override
        public final void onLogMessage(String msg, Logging.Severity level, String tag) {
            try {
                Loggable sink = VideoCallRenderer.this.logSink;
                if (sink != null) {
                    sink.onLogMessage(msg, level, tag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the deferred release messages on the main thread.
     */
    public final Handler handler = new Handler(MiApp.instance.getMainLooper(), this);

    public final ImageFilter.FrameCallback captureListener = new ImageFilter.FrameCallback() {
        @Override
        public final void reportCallMonitor() {
            // Locked on the listener list, so callers that change it should lock the same list
            // while adding or removing.
            synchronized (VideoCallRenderer.this.listeners) {
                for (ImageFilter.FrameCallback it : VideoCallRenderer.this.listeners) {
                    if (it != null) {
                        it.reportCallMonitor();
                    }
                }
            }
        }
    };

    final public ArrayList<ImageFilter.FrameCallback> listeners = new ArrayList<>();

    public final RtcClient.FirstFrameListener frameRenderListener = new RtcClient.FirstFrameListener() {
        @Override
        public final void onFirstFrameRendered() {
            for (RtcClient.FirstFrameListener firstFrameListener : VideoCallRenderer.this.firstFrameListeners) {
                firstFrameListener.onFirstFrameRendered();
            }
        }
    };

    private static final int MSG_RELEASE = 1002;
    private static final int MSG_RELEASE_DELAY = 1003;
    /**
     * Tears down capture, the filter, the local renderer and EGL. Nothing happens while the local
     * view is still attached, so a visible preview is never released.
     */
    public final void release() {
        synchronized (this) {
            SurfaceViewRenderer renderer = this.localRenderer;
            if (renderer != null && renderer.getParent() != null) {
                return;
            }
            // The capturer is stopped before the sources are disposed, and each holder field is
            // cleared so a later init starts fresh.
            if (videoCapturer != null) {
                try {
                    videoCapturer.stopCapture();
                    videoCapturer.dispose();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                RtcMediaHolder holder = RtcMediaHolder.instance;
                try {
                    VideoSource videoSource = holder.videoSource;
                    if (videoSource != null) {
                        videoSource.dispose();
                        holder.videoSource = null;
                    }
                    MediaSource mediaSource = holder.mediaSource;
                    if (mediaSource != null) {
                        mediaSource.dispose();
                        holder.mediaSource = null;
                    }
                    if (holder.localCapturer != null) {
                        holder.localCapturer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videoCapturer = null;
            }

            ImageFilter baseVideoCapturer = this.cameraHelper;
            if (baseVideoCapturer != null) {
                baseVideoCapturer.frameCallback = null;
                this.cameraHelper = null;
                // Detaches the filter from the capturer hook; this must match the
                // Camera1Capturer.a call in init().
                Camera1Capturer.a(null);
            }
            SurfaceViewRenderer renderer2 = this.localRenderer;
            if (renderer2 != null) {
                // Renderer teardown is handed to an executor instead of running inside this lock.
                ReleaseTask releaseTask = new ReleaseTask(renderer2, 15);
                ApiExecutor.execute(new ObservableCreate<>(releaseTask));
                this.localRenderer = null;
            }
            // EGL is released last because the renderer and sources above were created on its
            // context.
            if (this.eglBase != null) {
                this.eglBase.release();
                this.eglBase = null;
            }
            RtcPeer.VideoSink sink = this.videoSink;
            if (sink != null) {
                sink.setRenderer(null);
            }
            return;
        }
    }

    //截图上传功能
    public static final class ReportMonitorCallback implements GlRenderer.PhotoCallback {

        public final VideoCallRenderer renderer;
        public final int quality;
        public final String content;
        public final String callId;
        public final String reportType;

        public ReportMonitorCallback(VideoCallRenderer renderer, int quality, String content, String callId, String reportType) {
            this.renderer = renderer;
            this.quality = quality;
            this.content = content;
            this.callId = callId;
            this.reportType = reportType;
        }

        @Override
        public final void onPhotoCaptured(Bitmap bitmap) {
            ReportMonitorCallback.BitmapUploadTask task = new ReportMonitorCallback.BitmapUploadTask(this, bitmap);
            new ObservableCreate<>(task).subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        }

        public static final class BitmapUploadTask implements ObservableOnSubscribe<Object> {
            public final Bitmap bitmap;
            public final ReportMonitorCallback reportCallback;

            public BitmapUploadTask(ReportMonitorCallback reportCallback, Bitmap bitmap) {
                this.reportCallback = reportCallback;
                this.bitmap = bitmap;
            }

            @Override
            public final void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                Thread.currentThread().getName();
                //判断是否透明黑图
                if (UIHelper.isBitmapTransparent(bitmap)) {
                    return;
                }
                //存图
                String filepath = MiApp.instance.getFileStreamPath("reportMonitor").getPath() + File.separator
                        + System.currentTimeMillis() + ".webp";
                File file = new File(filepath);
                //存储webp
                try {
                    AssetBitmapUtils.saveBitmapWithTimestamp(filepath, bitmap, reportCallback.quality, reportCallback.content);
                    //上传图片
                    ApiExecutor.submit(n_2.c0().uploadFile2(file, null, null), new UploadSuccessConsumer(this, file),
                            new UploadErrorConsumer());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                // The cast assumes the emitter is an ObservableWrapper.Subscriber; any other
                // emitter type throws here.
                ObservableEmitter sub = (ObservableEmitter) emitter;
                sub.onComplete();
            }

            public static final class UploadSuccessConsumer implements Consumer {

                public final BitmapUploadTask uploadTask;
                public final File file;

                public UploadSuccessConsumer(BitmapUploadTask uploadTask, File file) {
                    this.uploadTask = uploadTask;
                    this.file = file;
                }

                @Override
                public final void accept(Object obj) throws Exception {
                    EventWrapper result = (EventWrapper) obj;
                    String filepath = result.url;
                    // The local file is deleted only after a successful upload; on failure it
                    // stays on disk.
                    file.delete();

                    ReportMonitorCallback reportCallback = uploadTask.reportCallback;

                    Context mApp = MiApp.instance;
                    String noNetworkMessage = MiApp.instance.getResources()
                            .getString(R.string.error_no_network_des);
                    // The report is sent only when the device is online and the session is
                    // authenticated; otherwise a no-network toast is shown.
                    if (DeviceUtils.isNetworkAvailable(mApp) && n_2.w().isAuthenticated()) {
                        n_2.N().reportMonitor(
                                reportCallback.callId,
                                reportCallback.reportType,
                                filepath
                        ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new EmptyAction(), new NoOpErrorConsumer());
                    } else {
                        Toast.makeText(mApp, noNetworkMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            public static final class UploadErrorConsumer implements Consumer {

                @Override
                public final void accept(Object acceptValue) throws Exception {
                    ((Throwable) acceptValue).getMessage();
                }


                public final void accept(Throwable acceptValue) throws Exception {
                    acceptValue.getMessage();
                }
            }
        }
    }

    public final void applyBeauty(float param, int type) {
        ImageFilter helper = cameraHelper;
        if (helper == null) {
            return;
        }
        helper.setParameter(param, type);
    }

    /**
     * Does nothing until init() has created the filter. Quality is taken from remote config when
     * monitoring is "on", else from the stored preference, with 50 as the fallback.
     */
    public final void reportMonitor(String callId, String reportType, String content) {
        if (cameraHelper != null) {
            if (prefs == null) {
                prefs = MiApp.instance.getSharedPreferences("chat_sdk_prefs", Context.MODE_PRIVATE);
            }

            int reportQuality = 50;
            ConfigPreferences configPreferences = ConfigPreferences.getInstance();
            if ("on".equals(configPreferences.readString("main_monitor_status"))) {
                reportQuality = configPreferences.readInt("main_monitor_quality");
            } else {
                try {
                    String monitorQuality = prefs.getString("report_monitor_quality", "50");
                    // If the stored value is not a number, the exception is caught and quality
                    // stays at 50.
                    reportQuality = Integer.valueOf(monitorQuality);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cameraHelper.pendingCapture = new ReportMonitorCallback(this, reportQuality, content, callId, reportType);
        }
    }

    /**
     * Idempotent setup: each resource is created only if missing, and capture is started at the
     * end on every call.
     */
    public final void init() {
        synchronized (this) {
            if (this.eglBase == null) {
                this.eglBase = EglBase.create();
            }

            if (this.localRenderer == null) {
                // The audio options are set before RtcMediaHolder.init so they take effect for the
                // audio device it creates.
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
                WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
                WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
                WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);

                RtcMediaHolder.instance.init(MiApp.instance,
                        this.eglBase.getEglBaseContext(), logRouter);
                try {
                    int numberOfCameras = Camera.getNumberOfCameras();
                    this.cameraInfos = new Camera.CameraInfo[numberOfCameras];
                    this.frontCameraIndex = 0;
                    // If more than one camera faces front, the last one wins; with none, index 0
                    // is used.
                    for (int i = 0; i < numberOfCameras; i++) {
                        this.cameraInfos[i] = new Camera.CameraInfo();
                        Camera.getCameraInfo(i, this.cameraInfos[i]);
                        if (this.cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            this.frontCameraIndex = i;
                        }
                    }

                    int orientation = this.cameraInfos[this.frontCameraIndex].orientation;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                if (this.localRenderer == null) {
                    this.localRenderer = new SurfaceViewRenderer(MiApp.instance);
                    this.localRenderer.setEnableHardwareScaler(false);
                    this.localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    this.localRenderer.setMirror(true);
                }

                // Runs each time a new local renderer is built; it needs eglBase, which is created
                // first.
                this.localRenderer.init(this.eglBase.getEglBaseContext(), null);
            }

            if (this.cameraHelper == null) {
                this.cameraHelper = new ImageFilter();
                ImageFilter baseVideoCapturer = this.cameraHelper;

                Camera.CameraInfo[] cameraInfoArray = this.cameraInfos;
                int n = this.frontCameraIndex;
                // With no camera info, e.g. when the enumeration above failed, rotation falls back
                // to 0.
                if (cameraInfoArray == null || n < 0 || n > (cameraInfoArray.length - 1)) {
                    baseVideoCapturer.rotation = 0;
                } else {
                    baseVideoCapturer.rotation = cameraInfoArray[n].orientation;
                }

                String filterPath = ConfigPreferences.getInstance().readString("selected_filter_path");
                FilterPipeline pipeline = this.cameraHelper.pipeline;
                // An empty stored path turns the filter pipeline off; otherwise it is marked
                // changed so the new path gets loaded.
                if (TextUtils.isEmpty(filterPath)) {
                    pipeline.enabled = false;
                } else {
                    pipeline.filterPath = filterPath;
                    pipeline.filterChanged = true;
                    pipeline.enabled = true;
                }
                Camera1Capturer.a(this.cameraHelper);
                this.cameraHelper.frameCallback = this.captureListener;
            }
            startCapture();
        }
    }

    /**
     * Creates a new remote renderer and RTC client on each call; the factory is built on the
     * client's own handler thread.
     */
    public final void initPeerConnection() {
        if (this.remoteRenderer != null) {
            this.remoteRenderer.release();
        }
        SurfaceViewRenderer surfaceViewRenderer = new SurfaceViewRenderer(MiApp.instance);
        this.remoteRenderer = surfaceViewRenderer;
        surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);

        BeautyFilter filter = new BeautyFilter();
        filter.beautyParams.enabled = false;
        filter.enabled = true;

        RtcClient client = new RtcClient(MiApp.instance, this.eglBase);
        this.rtcClient = client;
        client.firstFrameListener = this.frameRenderListener;
        client.state = RtcClient.RtcState.IDLE;
        client.connected = false;
        client.processor = new RtcPeer.ProcessorChain(new RtcPeer.DefaultProcessor());
        client.handler.post(() -> client.createPeerConnectionFactory());
        SurfaceViewRenderer surfaceViewRenderer2 = this.remoteRenderer;
        if (surfaceViewRenderer2 != null) {
            EglBase g = this.rtcClient.eglBase;
            if (g != null) {
                try {
                    // An init failure is only logged; the sink is still wired to the renderer
                    // afterwards.
                    surfaceViewRenderer2.init(g.getEglBaseContext(), this.rtcClient);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RtcPeer.VideoSink videoSink = this.rtcClient.remoteSink;
                videoSink.setRenderer(surfaceViewRenderer2);
                this.rtcClient.remoteSinks.add(videoSink);
            }
        }
    }

    /**
     * Cancels any pending release, so attaching a view right after detaching one keeps the
     * existing camera session.
     */
    public final void attachLocalView(FrameLayout frameLayout, boolean z) {
        if (frameLayout != null) {
            Handler handler = this.handler;
            if (handler.hasMessages(MSG_RELEASE)) {
                handler.removeMessages(MSG_RELEASE);
            }
            if (handler.hasMessages(MSG_RELEASE_DELAY)) {
                handler.removeMessages(MSG_RELEASE_DELAY);
            }

            init();

            View view = this.localRenderer;
            if (view != null) {
                // A view can have only one parent, so the renderer is detached from its old
                // container before it is re-added.
                if (view.getParent() != null) {
                    ((ViewGroup) this.localRenderer.getParent()).removeView(this.localRenderer);
                }
                this.localRenderer.setZOrderMediaOverlay(z);
                this.localRenderer.setEnableHardwareScaler(true);
                // -1 is MATCH_PARENT for both dimensions.
                frameLayout.addView(this.localRenderer, new ViewGroup.LayoutParams(-1, -1));
            }
        }
    }

    public final void attachRemoteView(FrameLayout frameLayout, boolean z) {
        if (frameLayout != null) {
            View view = this.remoteRenderer;
            if (view != null) {
                if (view.getParent() != null) {
                    ((ViewGroup) this.remoteRenderer.getParent()).removeView(this.remoteRenderer);
                }
                this.remoteRenderer.setZOrderMediaOverlay(z);
                frameLayout.addView(this.remoteRenderer, new ViewGroup.LayoutParams(-1, -1));
            }
        }
    }

    /**
     * Ends the call's media: the peer connection is disposed and the remote video taken off the
     * screen. The camera and the local preview stay until release().
     */
    public final void stopCall() {
        if (rtcClient != null) {
            rtcClient.dispose();
            rtcClient = null;
        }
        detachRemoteView();
    }

    /** Takes the local preview out of {@code parent}, when it is there. */
    public final void detachLocalView(ViewGroup parent) {
        View view = this.localRenderer;
        if (view != null && view.getParent() == parent) {
            parent.removeView(view);
        }
    }

    /** The picture laid over the local frames; "" for none. Frames pass unfiltered on this path. */
    public final void applyOverlayFilter(String path) {
        this.overlayFilter = path;
    }

    public final void detachRemoteView() {
        View view = this.remoteRenderer;
        if (view != null && view.getParent() != null) {
            ((ViewGroup) this.remoteRenderer.getParent()).removeView(this.remoteRenderer);
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_RELEASE:
                release();
                return true;
            // The delayed variant detaches the view first, since release() skips its work while
            // the view is attached; if the view is already detached, it does nothing.
            case MSG_RELEASE_DELAY:
                View view = this.localRenderer;
                if (view != null && view.getParent() != null) {
                    ((ViewGroup) this.localRenderer.getParent()).removeView(this.localRenderer);
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts capture only when no capturer exists; failures are logged and leave videoCapturer as
     * whatever was assigned before the throw.
     */
    public final void startCapture() {
        try {
            if (videoCapturer == null) {
                videoCapturer = CapturerFactory.createCapturer();
                RtcMediaHolder.instance.startLocalCapture(videoCapturer, MiApp.instance, this.eglBase);
                videoSink.setRenderer(this.localRenderer);
                RtcMediaHolder.instance.videoTrack.addSink(videoSink);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
