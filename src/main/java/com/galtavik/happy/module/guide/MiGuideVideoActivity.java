/*
 * Plays a full-screen guide video whose URL comes from the account main-info response, read from
 * the cache at start or received later through onMainInfoUpdated. When the player is prepared it
 * hides the loading view and starts playback. When the video completes it opens the recharge guide
 * and finishes. finishReason records whether the user left by the close button (1) or back (2).
 * onDestroy uses that value to send the guide-finish broadcast and log how many seconds the screen
 * was open. Completion leaves finishReason at 0, so that path sends neither from here.
 */
package com.galtavik.happy.module.guide;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.MiGuideVideoBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.account.AccountInfoNotifier;
import com.galtavik.happy.module.account.MainInfoListener;
import com.galtavik.happy.module.live.LiveManager;
import com.galtavik.happy.module.track.EventTracker;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MiGuideVideoActivity extends MiVideoChatActivity<MiGuideVideoBinding> implements MainInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener {

    /**
     * 0 unless the close button (1) or back press (2) set it before finishing; onDestroy reads it.
     */
    private int finishReason;
    /**
     * Holds the start time in milliseconds until onDestroy overwrites it with elapsed seconds.
     */
    private long startTimeMillis;

    @Override
    public final int getLayoutId() {
        return R.layout.al;
    }

    @Override
    public final void initViews() {
        EventTracker.logEvent("event_new_user_guide_video_play");
        startTimeMillis = System.currentTimeMillis();

        super.setFullScreen(true);

        // Registered before the cache is read, so a response requested below reaches
        // onMainInfoUpdated; onDestroy removes the listener.
        AccountInfoNotifier.getInstance().addListener(this);
        VCProto.MainInfoResponse response = AccountInfoNotifier.getInstance().getMainInfo();
        if (response != null) {
            videoUrl = response.guideVideoUrl;
            binding.videoView.setVideoPath(videoUrl);
        } else {
            AccountInfoNotifier.getInstance().requestMainInfo(null);
        }
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);

        LiveManager.getInstance().bindView(binding.liveView, true);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishReason = 1;
                finish();
            }
        });
    }

    private String videoUrl;

    @Override
    public final void onMainInfoUpdated(VCProto.MainInfoResponse rsp) {
        if (rsp != null) {
            String guideVideoUrl = rsp.guideVideoUrl;
            // Only a changed URL resets the path, so a repeated identical update does not reload
            // the video.
            if (!TextUtils.equals(videoUrl, guideVideoUrl)) {
                videoUrl = guideVideoUrl;
                binding.videoView.setVideoPath(videoUrl);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public void onBackPressed() {
        finishReason = 2;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveManager.getInstance().release();
        binding.videoView.stopPlayback();
        AccountInfoNotifier.getInstance().removeListener(this);

        if (finishReason != 0) {
            Intent intent = new Intent("com.galtavik.happy.ACTION_GUIDE_RECHARGE_FINISH");
            LocalBroadcastManager.getInstance(this)
                    .a(intent);

            // e.g. opened at 10,000 ms and destroyed at 25,500 ms gives 15 seconds, because
            // integer division drops the remainder.
            startTimeMillis = (System.currentTimeMillis() - startTimeMillis) / 1000L;
            EventTracker.logEventDuration(finishReason == 1 ? "close" : "on_back", startTimeMillis);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mp.setLooping(false);
        hideLoading();

        binding.videoView.start();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        MiGuideRecharge.start(this);
        finish();
    }
}
