/*
 * A controller-less PlayerView that owns one ExoMediaPlayer and offers play, pause, seek checks,
 * looping, mute and listener setters on top of it. prepare chooses a DASH, SmoothStreaming, HLS or
 * progressive source from the URL path suffix, using the shared data source factory. The player is
 * created in the constructor; after release or stopPlayback the reference is null, most calls then
 * do nothing and prepare throws until initPlayer makes a new one. Settings such as looping and
 * listeners are stored on the ExoMediaPlayer and take effect when its listeners or prepare read
 * them.
 */
package com.galtavik.happy.ui.widgets.video;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;


import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;

import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * Exo播放器
 */
public class ExoVideoView extends PlayerView {

    /**
     * Typed as the interface, but only ever assigned an ExoMediaPlayer or null, which is why each
     * method casts it.
     */
    private VideoListeners mMediaPlayer;

    public ExoVideoView(Context context) {
        // Passing null attrs through the two-argument constructor means both constructors create
        // the player.
        this(context, null);
    }

    public ExoVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Hides the built-in controls before the player is attached.
        setUseController(false);
        mMediaPlayer = new ExoMediaPlayer(getContext(), this);
    }

    /**
     * Reflects whether the controller is used, which initView turns off, so this is false unless
     * setUseController(true) is called later.
     */
    public boolean canPause() {
        return getUseController();
    }

    public boolean canSeek() {
        return true;
    }

    /**
     * Needed after release, which drops the wrapper; does nothing while one already exists.
     */
    public void initPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new ExoMediaPlayer(getContext(), this);
        }
    }

    public boolean isPlaying() {
        boolean ret;
        if (mMediaPlayer != null) {
            ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) mMediaPlayer;
            // Playing means ready (3) with play-when-ready set; buffering or ended gives false
            // even when play-when-ready is true.
            ret = exoMediaPlayer.player.getPlaybackState() == 3 && exoMediaPlayer.player.getPlayWhenReady();
        } else {
            ret = false;
        }
        return ret;
    }

    public void pause() {
        // Clears only play-when-ready, so position and buffered data stay for resume or start.
        if (mMediaPlayer != null) {
            ((ExoMediaPlayer) mMediaPlayer).player.setPlayWhenReady(false);
        }
    }

    public void prepare(String videoUrl) {
        // Precondition: a player must exist, either from the constructor or from initPlayer after
        // a release.
        if (mMediaPlayer == null) {
            throw new RuntimeException("Call initPlayer before");
        }
        ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) mMediaPlayer;
        exoMediaPlayer.videoUrl = videoUrl;
        Uri uri = Uri.parse(videoUrl);
        int sdkInt = Util.SDK_INT;
        // 根据路径后缀判断媒体类型: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 其他
        String path = uri.getPath();
        int type;
        // A URI without a path, such as an opaque one, is treated as progressive.
        if (path != null) {
            // Locale.US keeps lowercasing independent of the device locale, so suffix matching
            // behaves the same everywhere.
            String lowerPath = path.toLowerCase(java.util.Locale.US);
            // getPath excludes the query, so "/a/b.M3U8?t=1" becomes "/a/b.m3u8" and selects HLS.
            if (lowerPath.endsWith(".mpd")) {
                type = 0;
            } else if (lowerPath.endsWith(".m3u8")) {
                type = 2;
            } else if (lowerPath.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
                type = 1;
            } else {
                type = 3;
            }
        } else {
            type = 3;
        }
        DefaultDataSourceFactory dataSourceFactory = ExoMediaPlayer.dataSourceFactory;
        MediaSource mediaSource;
        switch (type) {
            case 0: {
                DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                DashManifestParser manifestParser = new DashManifestParser();
                mediaSource = new DashMediaSource.Factory(chunkSourceFactory, dataSourceFactory).setManifestParser(manifestParser)
                        .setLoadErrorHandlingPolicy(errorPolicy).setFallbackTargetLiveOffsetMs(30000L).createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            case 1: {
                DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                SsManifestParser manifestParser = new SsManifestParser();
                mediaSource = new SsMediaSource.Factory(chunkSourceFactory, dataSourceFactory).setManifestParser(manifestParser)
                        .setLoadErrorHandlingPolicy(errorPolicy).setLivePresentationDelayMs(30000L).createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            case 2: {
                DefaultHlsDataSourceFactory hlsDataSourceFactory = new DefaultHlsDataSourceFactory(dataSourceFactory);
                DefaultHlsPlaylistParserFactory playlistParserFactory = new DefaultHlsPlaylistParserFactory();
                HlsExtractorFactory extractorFactory = HlsExtractorFactory.DEFAULT;
                DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                mediaSource = new HlsMediaSource.Factory(hlsDataSourceFactory).setExtractorFactory(extractorFactory).setLoadErrorHandlingPolicy(errorPolicy)
                        .setPlaylistParserFactory(playlistParserFactory).createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            case 3: {
                DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(errorPolicy).createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            default:
                throw new IllegalStateException(android.support.v4.media.a_2.c("Unsupported type: ", type));
        }
        // Looping is read only here, so setLooping after prepare does not change the source
        // already playing.
        if (exoMediaPlayer.looping) {
            mediaSource = new LoopingMediaSource(mediaSource);
        }
        mediaSource.toString();
        // 将媒体源交给播放器并开始准备
        SimpleExoPlayer player = exoMediaPlayer.player;
        // Keeps the current play-when-ready; a fresh player is paused, so playback waits for
        // start().
        player.prepare(mediaSource);
    }

    public void release() {
        // Listeners are removed before release, looping is reset and the wrapper is dropped, so
        // later calls do nothing and prepare throws until initPlayer.
        if (mMediaPlayer != null) {
            ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) mMediaPlayer;
            SimpleExoPlayer player = exoMediaPlayer.player;
            if (player != null) {
                player.removeListener(exoMediaPlayer.playerEventListener);
                player.removeListener(exoMediaPlayer.videoListener);
                player.removeAnalyticsListener(exoMediaPlayer.analyticsListener);
                player.release();
                exoMediaPlayer.player = null;
            }
            ((ExoMediaPlayer) mMediaPlayer).looping = false;
            mMediaPlayer = null;
        }
    }

    public void resume() {
        if (mMediaPlayer != null) {
            ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) mMediaPlayer;
            // Resumes only when ready; while idle or buffering it leaves play-when-ready
            // unchanged, unlike start.
            if (exoMediaPlayer.player.getPlaybackState() == 3) {
                exoMediaPlayer.player.setPlayWhenReady(true);
            }
        }
    }

    public void setLooping(boolean looping) {
        if (mMediaPlayer != null) {
            ((ExoMediaPlayer) mMediaPlayer).looping = looping;
        }
    }

    public void setMute(boolean isMute) {
        if (mMediaPlayer != null) {
            ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) mMediaPlayer;
            // Example: at volume 0.8, muting saves 0.8 and sets 0; unmuting then sees 0 and
            // restores 0.8.
            if (isMute) {
                SimpleExoPlayer player = exoMediaPlayer.player;
                exoMediaPlayer.volume = player.getVolume();
                player.setVolume(0.0F);
            } else {
                // Unmuting restores the saved value only while the player is silent, so a call
                // without a prior mute keeps the current volume.
                if (exoMediaPlayer.player.getVolume() == 0.0F) {
                    exoMediaPlayer.player.setVolume(exoMediaPlayer.volume);
                }
            }
        }
    }

    /**
     * Stored on the wrapper and called from its listener when playback reaches the ended state.
     */
    public void setOnCompletionListener(VideoListeners.PlaybackListener listener) {
        if (mMediaPlayer != null) {
            ((ExoMediaPlayer) mMediaPlayer).onCompletionListener = listener;
        }
    }

    public void setOnErrorListener(VideoListeners.VideoEventMarker listener) {
        // 此播放器不保存错误监听
    }

    /**
     * Stored on the wrapper and called each time the player reports ready.
     */
    public void setOnPreparedListener(VideoListeners.ProgressListener listener) {
        if (mMediaPlayer != null) {
            ((ExoMediaPlayer) mMediaPlayer).onPreparedListener = listener;
        }
    }

    public void start() {
        // Sets play-when-ready in any state; if the player is still buffering, playback begins
        // once it is ready.
        if (mMediaPlayer != null) {
            ((ExoMediaPlayer) mMediaPlayer).player.setPlayWhenReady(true);
        }
    }

    public void stopPlayback() {
        // Same as release, so initPlayer is needed before the next prepare.
        release();
    }
}
