package com.galtavik.happy.ui.widgets.video;

import a7.p_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;

import androidx.activity.n_2;
import androidx.annotation.Nullable;

import b7.w_2;

import com.google.android.exoplayer2.ui.PlayerView;

import h6.i_2;
import h6.k_2;
import h6.m_2;

import java.util.Collections;
import java.util.HashSet;

import k6.g_2;

import m6.c_2;
import m6.f_2;

import n5.a0_2;
import n5.s_2;

import o6.d_2;

import r5.e_2;

/**
 * Exo播放器
 */
public class ExoVideoView extends PlayerView {

    /**
     * Null after release(); every public method except prepare checks for null and does nothing,
     * while prepare throws.
     */
    private VideoListeners mMediaPlayer;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor does the real work; the one-argument form passes null attrs
        // into it.
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The built-in controls are hidden, so canPause() reports false unless a caller turns them
        // back on.
        setUseController(false);
        // Created right away, so a freshly made view can prepare without calling initPlayer first.
        mMediaPlayer = new ExoMediaPlayer(getContext(), this);
    }

    public boolean canPause() {
        return getUseController();
    }

    public boolean canSeek() {
        return true;
    }

    /**
     * Needed only after release(), which clears mMediaPlayer; a second call keeps the existing
     * player.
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
            // Counts as playing only when the state is 3 (handled as STATE_READY in the listener)
            // and play-when-ready is set; buffering with play-when-ready on gives false.
            ret = exoMediaPlayer.player.m() == 3 && exoMediaPlayer.player.f();
        } else {
            ret = false;
        }
        return ret;
    }

    public void pause() {
        if (mMediaPlayer != null) {
            ((ExoMediaPlayer) mMediaPlayer).player.j(false);
        }
    }

    public void prepare(String videoUrl) {
        if (mMediaPlayer == null) {
            // A released view must call initPlayer again before preparing, or this throws.
            throw new RuntimeException("Call initPlayer before");
        }
        ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) mMediaPlayer;
        exoMediaPlayer.videoUrl = videoUrl;
        Uri uri = Uri.parse(videoUrl);
        int sdkInt = w_2.a;
        // 根据路径后缀判断媒体类型: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 其他
        String path = uri.getPath();
        int type;
        // A URI with no path (e.g. "rtsp:") falls through to the progressive type 3.
        if (path != null) {
            String lowerPath = w_2.x(path);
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
        p_2 dataSourceFactory = ExoMediaPlayer.dataSourceFactory;
        h6.b_2 mediaSource;
        switch (type) {
            case 0: {
                g_2.a_2 chunkSourceFactory = new g_2.a_2(dataSourceFactory);
                hi.p_2 errorPolicy = new hi.p_2();
                n_2 loaderFactory = new n_2();
                l6.c_2 manifestParser = new l6.c_2();
                mediaSource = new k6.d_2(uri, dataSourceFactory, manifestParser, chunkSourceFactory,
                        loaderFactory, errorPolicy, 30000L);
                break;
            }
            case 1: {
                o6.a_2.a_3 chunkSourceFactory = new o6.a_2.a_3(dataSourceFactory);
                hi.p_2 errorPolicy = new hi.p_2();
                n_2 loaderFactory = new n_2();
                p6.b_2 manifestParser = new p6.b_2();
                mediaSource = new d_2(uri, dataSourceFactory, manifestParser, chunkSourceFactory,
                        loaderFactory, errorPolicy, 30000L);
                break;
            }
            case 2: {
                m6.b_2 hlsDataSourceFactory = new m6.b_2(dataSourceFactory);
                n6.a_2 playlistParserFactory = new n6.a_2();
                c_2 extractorFactory = f_2.a;
                hi.p_2 errorPolicy = new hi.p_2();
                n_2 loaderFactory = new n_2();
                mediaSource = new m6.i_2(uri, hlsDataSourceFactory, extractorFactory, loaderFactory, errorPolicy,
                        new n6.b_2(hlsDataSourceFactory, errorPolicy, playlistParserFactory));
                break;
            }
            case 3: {
                hi.p_2 errorPolicy = new hi.p_2();
                e_2 extractorsFactory = new e_2();
                mediaSource = new i_2(uri, dataSourceFactory, extractorsFactory, errorPolicy);
                break;
            }
            default:
                throw new IllegalStateException(android.support.v4.media.a_2.c("Unsupported type: ", type));
        }
        // Looping wraps the source, so setLooping must be called before prepare to take effect on
        // this source.
        if (exoMediaPlayer.looping) {
            mediaSource = new k_2(mediaSource);
        }
        mediaSource.toString();
        // 将媒体源交给播放器并开始准备
        a0_2 player = exoMediaPlayer.player;
        player.L();
        m_2 oldMediaSource = player.w;
        o5.a_2 analyticsCollector = player.m;
        // Any previous source is detached from the analytics collector before the new one is
        // attached.
        if (oldMediaSource != null) {
            oldMediaSource.c(analyticsCollector);
            analyticsCollector.W();
        }
        player.w = mediaSource;
        mediaSource.d(player.d, analyticsCollector);
        boolean playWhenReady = player.f();
        com.google.android.exoplayer2.audio.c_2 audioFocus = player.n;
        int playerCommand;
        if (audioFocus.a != null) {
            // With audio focus handling on and playback paused, the command stays -1, so focus is
            // not requested.
            if (!playWhenReady) {
                playerCommand = -1;
            } else {
                audioFocus.b();
                playerCommand = 1;
            }
        } else {
            playerCommand = 1;
        }
        player.K(playerCommand, player.f());
        n5.k_2 internalPlayer = player.c;
        s_2 playbackInfo = internalPlayer.C(2);
        internalPlayer.p = true;
        internalPlayer.o++;
        ((Handler) internalPlayer.f.j.a).obtainMessage(0, 1, 1, mediaSource).sendToTarget();
        internalPlayer.G(playbackInfo, false, 4, 1, false, false);
    }

    public void release() {
        if (mMediaPlayer != null) {
            ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) mMediaPlayer;
            a0_2 player = exoMediaPlayer.player;
            if (player != null) {
                // Listeners added in the ExoMediaPlayer constructor are removed first so no
                // callbacks arrive while the player is torn down.
                player.o(exoMediaPlayer.playerEventListener);
                player.f.remove(exoMediaPlayer.videoListener);
                player.L();
                player.m.a.remove(exoMediaPlayer.analyticsListener);
                player.c(player.i(), -9223372036854775807L);
                player.J();
                com.google.android.exoplayer2.audio.c_2 audioFocus = player.n;
                if (audioFocus.a != null) {
                    audioFocus.a();
                }
                n5.k_2 internalPlayer = player.c;
                Integer.toHexString(System.identityHashCode(internalPlayer));
                int sdkInt = w_2.a;
                HashSet<String> registeredModules = n5.m_2.a;
                synchronized (n5.m_2.class) {}
                internalPlayer.f.s();
                internalPlayer.e.removeCallbacksAndMessages(null);
                player.C();
                Surface surface = player.o;
                if (surface != null) {
                    // The surface is released only when the player's flag says it owns it;
                    // otherwise it is just dropped.
                    if (player.p) {
                        surface.release();
                    }
                    player.o = null;
                }
                m_2 mediaSource = player.w;
                if (mediaSource != null) {
                    mediaSource.c(player.m);
                    player.w = null;
                }
                player.l.d(player.m);
                player.x = Collections.emptyList();
                // Clearing the reference makes a second release() skip this block.
                exoMediaPlayer.player = null;
            }
            ((ExoMediaPlayer) mMediaPlayer).looping = false;
            // After this every control call does nothing and prepare throws until initPlayer runs.
            mMediaPlayer = null;
        }
    }

    public void resume() {
        if (mMediaPlayer != null) {
            ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) mMediaPlayer;
            // Resumes only from state 3; in other states the call is ignored, while start() always
            // sets play-when-ready.
            if (exoMediaPlayer.player.m() == 3) {
                exoMediaPlayer.player.j(true);
            }
        }
    }

    /**
     * Has no effect after release(), and only wraps sources prepared later.
     */
    public void setLooping(boolean looping) {
        if (mMediaPlayer != null) {
            ((ExoMediaPlayer) mMediaPlayer).looping = looping;
        }
    }

    public void setMute(boolean isMute) {
        if (mMediaPlayer != null) {
            ExoMediaPlayer exoMediaPlayer = (ExoMediaPlayer) mMediaPlayer;
            if (isMute) {
                a0_2 player = exoMediaPlayer.player;
                // The current volume is saved so unmuting can restore it; muting twice saves 0 and
                // unmuting then stays silent.
                exoMediaPlayer.volume = player.v;
                player.I(0.0F);
            } else {
                // Unmuting without a prior mute restores the field's value, which starts at 0.
                exoMediaPlayer.player.I(exoMediaPlayer.volume);
            }
        }
    }

    public void setOnCompletionListener(VideoListeners.PlaybackListener listener) {
        if (mMediaPlayer != null) {
            ((ExoMediaPlayer) mMediaPlayer).onCompletionListener = listener;
        }
    }

    public void setOnErrorListener(VideoListeners.VideoEventMarker listener) {
        // 此播放器不保存错误监听
    }

    public void setOnPreparedListener(VideoListeners.ProgressListener listener) {
        // Called on each move to state 3, which can happen more than once per video.
        if (mMediaPlayer != null) {
            ((ExoMediaPlayer) mMediaPlayer).onPreparedListener = listener;
        }
    }

    public void start() {
        if (mMediaPlayer != null) {
            ((ExoMediaPlayer) mMediaPlayer).player.j(true);
        }
    }

    public void stopPlayback() {
        // Stopping is the same as releasing; initPlayer is needed before playing again.
        release();
    }
}
