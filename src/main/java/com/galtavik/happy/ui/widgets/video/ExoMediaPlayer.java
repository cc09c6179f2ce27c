/*
 * Wraps one SimpleExoPlayer bound to a PlayerView and reports its state changes and errors as
 * analytics events. A static block builds one data source factory with an app-specific user agent;
 * ExoVideoView reads it to build every media source. The constructor builds the player on the
 * calling thread's looper, or the main looper, shares one bandwidth meter across all instances and
 * registers three listeners. ExoVideoView's release removes those same listeners before releasing
 * the player. The public fields are written from outside and read by the listeners, so callbacks
 * see whatever values were set last.
 */
package com.galtavik.happy.ui.widgets.video;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.ArrayMap;

import androidx.activity.n_2;

import com.google.android.exoplayer2.util.Util;

import app.analytics.AnalyticsEvents;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Exo播放器
 */
public final class ExoMediaPlayer implements VideoListeners {

    /* 用于本地统计循环播放的播放完毕的次数，如果次数超过2就不再上报播放状态
     * */
    public final AtomicInteger loopCount = new AtomicInteger(0);
    /**
     * Built once in the static block and read by each media source ExoVideoView.prepare creates,
     * so every player sends the same user agent.
     */
    public static final DefaultDataSourceFactory dataSourceFactory;
    /**
     * Set by ExoVideoView.prepare and copied into every state and error event as video_url.
     */
    public String videoUrl;
    /**
     * Read at prepare time to wrap the source in LoopingMediaSource, and on the ended state to
     * decide whether loopCount grows.
     */
    public boolean looping;
    /**
     * Holds the volume saved when muting; unmuting restores it only if the player volume is 0.
     */
    public float volume;
    /**
     * Invoked on the ended state (4), before loop counting and before the analytics cutoff check,
     * so it keeps firing after reporting stops.
     */
    public VideoListeners.PlaybackListener onCompletionListener;
    /**
     * Invoked on each callback that reports the ready state (3), which can happen more than once
     * per item, such as when buffering returns to ready.
     */
    public VideoListeners.ProgressListener onPreparedListener;
    /**
     * ExoVideoView.release sets this to null; methods there that dereference it only run while
     * their mMediaPlayer reference is non-null.
     */
    public SimpleExoPlayer player;
    /** One bandwidth meter shared by every player (ExoPlayerFactory's singleton in ExoPlayer 2.9). */
    public static DefaultBandwidthMeter sharedBandwidthMeter;

    static {
        // MiApp.instance must already be set when this class first loads, since the static block
        // runs at that moment.
        Context c = MiApp.instance;
        String appName = c.getString(R.string.app_name);
        int sdkInt = Util.SDK_INT;
        String appVersion;
        try {
            String packageName = c.getPackageName();
            PackageInfo info = c.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A "?" placeholder keeps the user agent well-formed when the package lookup fails.
            appVersion = "?";
        }
        // Example: app name "Foo", version "1.2", Android 11 gives "Foo/1.2 (Linux;Android 11)
        // ExoPlayerLib/2.9.6".
        String UA = appName + "/" + appVersion + " ("
                + "Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/2.9.6";
        dataSourceFactory = new DefaultDataSourceFactory(c, UA);
    }

    /**
     * Maps each state code to a name, fires the prepared and completion callbacks, then sends one
     * analytics event per state change until looping has finished more than twice.
     */
    public final Player.Listener playerEventListener = new Player.Listener() {
        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Stays empty for codes outside 1 to 4, so such a change is still reported with an
            // empty state.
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
                        onPreparedListener.onProgress();
                    }
                    break;
                case 4:
                    state = "STATE_ENDED";
                    if (onCompletionListener != null) {
                        onCompletionListener.onPlaybackStateChanged();
                    }
                    // Counts only while looping; without looping the count stays 0 and every state
                    // change is reported.
                    if (looping) {
                        loopCount.getAndIncrement();
                    }
                    break;
            }
            // Example: the third loop end raises the count to 3, so that change and all later ones
            // return here without an event; nothing in this class resets the counter.
            if (loopCount.intValue() > 2) {
                return;
            }
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            params.put("state", state);
            params.put("playWhenReady", String.valueOf(playWhenReady));
            AnalyticsEvents.addCommonParams(params);
            AnalyticsEvents.sendEvent("event_play_state_change", params);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onTracksChanged(Tracks tracks) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onPlayerError(PlaybackException playbackError) {
            // Relies on the player reporting only ExoPlaybackException instances; any other
            // subclass would throw ClassCastException here.
            ExoPlaybackException error = (ExoPlaybackException) playbackError;
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            // Types 0, 1 and 2 add the source, renderer or unexpected cause; any other type sends
            // the event with only video_url and the common params.
            switch (error.type) {
                case 0:
                    n_2.u(error.type == 0);
                    final IOException sourceException = error.getSourceException();
                    sourceException.getMessage();
                    params.put("type", "TYPE_SOURCE");
                    n_2.u(error.type == 0);
                    // A null message is stored as a null value for error_reason.
                    params.put("error_reason", sourceException.getMessage());
                    break;
                case 1:
                    n_2.u(error.type == 1);
                    final Exception rendererException = error.getRendererException();
                    rendererException.getMessage();
                    params.put("type", "TYPE_RENDERER");
                    n_2.u(error.type == 1);
                    params.put("error_reason", rendererException.getMessage());
                    break;
                case 2:
                    n_2.u(error.type == 2);
                    final RuntimeException unexpectedException = error.getUnexpectedException();
                    unexpectedException.getMessage();
                    params.put("type", "TYPE_UNEXPECTED");
                    n_2.u(error.type == 2);
                    params.put("error_reason", unexpectedException.getMessage());
                    break;
            }
            AnalyticsEvents.addCommonParams(params);
            AnalyticsEvents.sendEvent("event_on_play_error", params);
        }

        @Override
        public void onPositionDiscontinuity(int arg1) {
            android.support.v4.media.a_2.g("onPositionDiscontinuity ", arg1, "ExoMediaPlayer");
        }
    };

    /**
     * Kept in a field so ExoVideoView.release can remove the same instance it added.
     */
    public final EmptyVideoListener videoListener = new EmptyVideoListener();

    /**
     * Load start, completion, cancellation and error each pass their load info and media data to
     * the two static helpers; the single-letter methods have empty bodies.
     */
    public final AnalyticsListener analyticsListener = new AnalyticsListener() {


        @Override
        public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            logLoadEvent(ExoMediaPlayer.this, loadEventInfo);
            logMediaEvent(ExoMediaPlayer.this, mediaLoadData);
            error.getMessage();
        }

        public void J() {
        }

        public void K() {
        }

        public void a() {
        }

        @Override
        public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            logLoadEvent(ExoMediaPlayer.this, loadEventInfo);
            logMediaEvent(ExoMediaPlayer.this, mediaLoadData);
        }

        public void L() {
        }

        public void B(EventTime eventTime) {
        }

        public void C() {
        }

        public void M() {
        }

        @Override
        public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            logLoadEvent(ExoMediaPlayer.this, loadEventInfo);
            logMediaEvent(ExoMediaPlayer.this, mediaLoadData);
        }

        public void m() {
        }

        public void s() {
        }

        public void i() {
        }

        public void b() {
        }

        public void t() {
        }

        public void j() {
        }

        public void e() {
        }

        public void c() {
        }

        @Override
        public void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            logLoadEvent(ExoMediaPlayer.this, loadEventInfo);
            logMediaEvent(ExoMediaPlayer.this, mediaLoadData);
        }

        public void E() {
        }

        public void n() {
        }

        public void G() {
        }

        public void y() {
        }

        public void k(EventTime eventTime) {
        }

        public void z() {
        }

        public void I() {
        }

        public void u() {
        }

        public void g() {
        }

        public void x(EventTime eventTime) {
        }

        public void q() {
        }

        public void l() {
        }

        public void d() {
        }

        public void h() {
        }

        public void w() {
        }

        public void r() {
        }

        public void v() {
        }

        public void F(EventTime eventTime) {
        }

        public void p() {
        }

    };

    /**
     * Skips null load info; otherwise only builds the data spec's string form.
     */
    public static void logLoadEvent(ExoMediaPlayer mediaPlayer, LoadEventInfo loadEventInfo) {
        if (loadEventInfo != null) {
            loadEventInfo.dataSpec.toString();
        }
    }

    /**
     * Checks both the load data and its track format for null before formatting.
     */
    public static void logMediaEvent(ExoMediaPlayer mediaPlayer, MediaLoadData mediaLoadData) {
        if (mediaLoadData != null && mediaLoadData.trackFormat != null) {
            mediaLoadData.trackFormat.toString();
        }
    }

    /**
     * Track selector, renderers and load control are new for each player, while the bandwidth
     * meter is shared; the player starts paused and attached to the given view.
     */
    public ExoMediaPlayer(Context c, PlayerView playerView) {

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(c);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(c);

        DefaultLoadControl loadControl = new DefaultLoadControl();

        int sdkInt = Util.SDK_INT;
        Looper looper = Looper.myLooper();
        // A thread with no looper falls back to the main looper, so player callbacks then arrive
        // on the main thread.
        Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
        // 共享同一个带宽估计器实例
        DefaultBandwidthMeter bandwidthMeter;
        // Locks on the class so players created at once on two threads don't each build a meter;
        // the first meter built serves all later players.
        synchronized (ExoMediaPlayer.class) {
            if (sharedBandwidthMeter == null) {
                sharedBandwidthMeter = new DefaultBandwidthMeter.Builder(c).build();
            }
            bandwidthMeter = sharedBandwidthMeter;
        }

        player = new SimpleExoPlayer.Builder(c, renderersFactory).setTrackSelector(trackSelector)
                .setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter)
                .setLooper(playerLooper).build();
        // Starts paused: prepare only buffers, and playback waits until start or resume sets
        // play-when-ready.
        player.setPlayWhenReady(false);
        player.addListener(playerEventListener);
        player.addListener(videoListener);
        player.addAnalyticsListener(analyticsListener);
        playerView.setPlayer(player);
    }

}
