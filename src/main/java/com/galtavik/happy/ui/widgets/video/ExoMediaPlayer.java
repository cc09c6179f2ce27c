package com.galtavik.happy.ui.widgets.video;

import a7.p_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.ArrayMap;

import androidx.activity.n_2;

import b7.w_2;

import app.analytics.AnalyticsEvents;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;

import h6.s_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import n5.a0_2;
import n5.b0_2;
import n5.e_2;
import n5.g_2;
import n5.h_2;
import n5.i_2;
import n5.t_2;
import n5.v_2;

/**
 * Exo播放器
 */
public final class ExoMediaPlayer implements VideoListeners {

    /* 用于本地统计循环播放的播放完毕的次数，如果次数超过2就不再上报播放状态
     * */
    public final AtomicInteger loopCount = new AtomicInteger(0);
    /**
     * Shared by every player; built once when the class loads, so MiApp.instance must already be
     * set.
     */
    public static final p_2 dataSourceFactory;
    public String videoUrl;
    public boolean looping;
    public float volume;
    public VideoListeners.PlaybackListener onCompletionListener;
    public VideoListeners.ProgressListener onPreparedListener;
    public a0_2 player;

    static {
        Context c = MiApp.instance;
        String appName = c.getString(R.string.app_name);
        int sdkInt = w_2.a;
        String appVersion;
        try {
            String packageName = c.getPackageName();
            PackageInfo info = c.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package info only changes the user agent's version to "?", not playback.
            appVersion = "?";
        }
        // Example: "App/1.2 (Linux;Android 10) ExoPlayerLib/2.9.6".
        String UA = appName + "/" + appVersion + " ("
                + "Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/2.9.6";
        dataSourceFactory = new p_2(c, UA);
    }

    public final v_2.a_2 playerEventListener = new v_2.a_2() {
        @Override
        public void a() {

        }

        @Override
        public void B(boolean isLoading) {

        }

        @Override
        public void J(int playbackState, boolean playWhenReady) {
            // Unknown states report an empty state string.
            String state = "";
            switch (playbackState) {
                case 1:
                    state = "STATE_IDLE";
                    break;
                case 2:
                    state = "STATE_BUFFERING";
                    break;
                case 3:
                    state = "STATE_READY";
                    if (onPreparedListener != null) {
                        // Fires on each move to STATE_READY, including after rebuffering.
                        onPreparedListener.onProgress();
                    }
                    break;
                case 4:
                    state = "STATE_ENDED";
                    if (onCompletionListener != null) {
                        onCompletionListener.onPlaybackStateChanged();
                    }
                    // Only ends of a looping video count toward the report limit.
                    if (looping) {
                        loopCount.getAndIncrement();
                    }
                    break;
            }
            // Once more than 2 loop ends are counted, no further state changes are reported,
            // whatever the state; the counter is never reset.
            if (loopCount.intValue() > 2) {
                return;
            }
            ArrayMap<String, String> params = new ArrayMap<>();
            // videoUrl is null until prepare has run.
            params.put("video_url", videoUrl);
            params.put("state", state);
            params.put("playWhenReady", String.valueOf(playWhenReady));
            AnalyticsEvents.addCommonParams(params);
            AnalyticsEvents.sendEvent("event_play_state_change", params);
        }

        @Override
        public void F(int repeatMode) {

        }

        @Override
        public void i(boolean shuffleModeEnabled) {

        }

        @Override
        public void m(t_2 playbackParameters) {

        }

        @Override
        public void P(TrackGroupArray trackGroups, z6.c_2 trackSelections) {

        }

        @Override
        public void s(b0_2 timeline, int reason) {

        }

        @Override
        public void O(h_2 error) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            // Error types other than 0 to 2 are still reported, with only the URL.
            switch (error.a) {
                case 0:
                    n_2.u(error.a == 0);
                    // The cast matches the type checked on the line above; a different cause type
                    // would throw ClassCastException.
                    final IOException sourceException = (IOException) error.b;
                    sourceException.getMessage();
                    params.put("type", "TYPE_SOURCE");
                    n_2.u(error.a == 0);
                    params.put("error_reason", sourceException.getMessage());
                    break;
                case 1:
                    n_2.u(error.a == 1);
                    final Exception rendererException = (Exception) error.b;
                    rendererException.getMessage();
                    params.put("type", "TYPE_RENDERER");
                    n_2.u(error.a == 1);
                    params.put("error_reason", rendererException.getMessage());
                    break;
                case 2:
                    n_2.u(error.a == 2);
                    final RuntimeException unexpectedException = (RuntimeException) error.b;
                    unexpectedException.getMessage();
                    params.put("type", "TYPE_UNEXPECTED");
                    n_2.u(error.a == 2);
                    params.put("error_reason", unexpectedException.getMessage());
                    break;
            }
            AnalyticsEvents.addCommonParams(params);
            AnalyticsEvents.sendEvent("event_on_play_error", params);
        }

        @Override
        public void k(int arg1) {
            android.support.v4.media.a_2.g("onPositionDiscontinuity ", arg1, "ExoMediaPlayer");
        }
    };

    /**
     * Kept as a field so release() can remove the same instance it added.
     */
    public final EmptyVideoListener videoListener = new EmptyVideoListener();

    /**
     * Kept as a field so release() can remove the same instance from the collector.
     */
    public final o5.b_2 analyticsListener = new o5.b_2() {


        @Override
        public void A(a_2 eventTime, s_2.b_2 loadEventInfo, s_2.c_2 mediaLoadData, IOException error) {
            logLoadEvent(ExoMediaPlayer.this, loadEventInfo);
            logMediaEvent(ExoMediaPlayer.this, mediaLoadData);
            // error must be non-null here or this throws NullPointerException.
            error.getMessage();
        }

        @Override
        public void J() {
        }

        @Override
        public void K() {
        }

        @Override
        public void a() {
        }

        @Override
        public void D(a_2 eventTime, s_2.b_2 loadEventInfo, s_2.c_2 mediaLoadData) {
            logLoadEvent(ExoMediaPlayer.this, loadEventInfo);
            logMediaEvent(ExoMediaPlayer.this, mediaLoadData);
        }

        @Override
        public void L() {
        }

        @Override
        public void B(a_2 eventTime) {
        }

        @Override
        public void C() {
        }

        @Override
        public void M() {
        }

        @Override
        public void o(a_2 eventTime, s_2.b_2 loadEventInfo, s_2.c_2 mediaLoadData) {
            logLoadEvent(ExoMediaPlayer.this, loadEventInfo);
            logMediaEvent(ExoMediaPlayer.this, mediaLoadData);
        }

        @Override
        public void m() {
        }

        @Override
        public void s() {
        }

        @Override
        public void i() {
        }

        @Override
        public void b() {
        }

        @Override
        public void t() {
        }

        @Override
        public void j() {
        }

        @Override
        public void e() {
        }

        @Override
        public void c() {
        }

        @Override
        public void H(a_2 eventTime, s_2.b_2 loadEventInfo, s_2.c_2 mediaLoadData) {
            logLoadEvent(ExoMediaPlayer.this, loadEventInfo);
            logMediaEvent(ExoMediaPlayer.this, mediaLoadData);
        }

        @Override
        public void E() {
        }

        @Override
        public void n() {
        }

        @Override
        public void G() {
        }

        @Override
        public void y() {
        }

        @Override
        public void k(a_2 eventTime) {
        }

        @Override
        public void z() {
        }

        @Override
        public void I() {
        }

        @Override
        public void u() {
        }

        @Override
        public void g() {
        }

        @Override
        public void x(a_2 eventTime) {
        }

        @Override
        public void q() {
        }

        @Override
        public void l() {
        }

        @Override
        public void d() {
        }

        @Override
        public void h() {
        }

        @Override
        public void w() {
        }

        @Override
        public void r() {
        }

        @Override
        public void v() {
        }

        @Override
        public void F(a_2 eventTime) {
        }

        @Override
        public void p() {
        }

    };

    /**
     * Both log helpers only build strings and discard them; they have no side effects apart from
     * exceptions from toString.
     */
    public static void logLoadEvent(ExoMediaPlayer mediaPlayer, s_2.b_2 loadEventInfo) {
        if (loadEventInfo != null) {
            loadEventInfo.a.toString();
        }
    }

    public static void logMediaEvent(ExoMediaPlayer mediaPlayer, s_2.c_2 mediaLoadData) {
        // Skips null data or a null field, so missing media format info is allowed.
        if (mediaLoadData != null && mediaLoadData.c != null) {
            mediaLoadData.c.toString();
        }
    }

    public ExoMediaPlayer(Context c, PlayerView playerView) {

        DefaultTrackSelector trackSelector = new DefaultTrackSelector();

        g_2 renderersFactory = new g_2(c);

        e_2 loadControl = new e_2();

        int sdkInt = w_2.a;
        Looper looper = Looper.myLooper();
        // The player runs on the calling thread's looper, falling back to the main looper when
        // there is none.
        Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
        o5.a_2.a_3 analyticsCollectorFactory = new o5.a_2.a_3();
        // 共享同一个带宽估计器实例
        a7.n_2 bandwidthMeter;
        // Locking the class makes concurrent constructions share one bandwidth meter instead of
        // racing to create two.
        synchronized (i_2.class) {
            if (i_2.a == null) {
                i_2.a = new a7.n_2.a_2().a();
            }
            bandwidthMeter = i_2.a;
        }

        player = new a0_2(c, renderersFactory,
                trackSelector, loadControl, bandwidthMeter,
                analyticsCollectorFactory, playerLooper);
        // Starts paused; playback begins only via start(), or resume() once ready.
        player.j(false);
        player.e(playerEventListener);
        player.f.add(videoListener);
        player.L();
        player.m.a.add(analyticsListener);
        // The view is bound last, after the listeners are registered.
        playerView.setPlayer(player);
    }

}
