/*
 * Drives a private anchor video inside an AnchorVideoFragment: it decides whether the video is
 * locked or playable, unlocks it with a coin purchase, and sends analytics for the unlock flow.
 * The video's URL lives in videoInfo.b, where an empty value means locked, and videoInfo.c is the
 * key that identifies the video. A successful purchase writes the URL into b and broadcasts the
 * updated info locally. purchaseReceiver matches that info by c and calls refreshPlayer, which
 * shows the locked overlay or prepares the player, preferring a cached local file. videoInfo must
 * be assigned before setVisible, unlockVideo or refreshPlayer run, and the view is always cast to
 * AnchorVideoFragment.
 */
package com.galtavik.happy.module.live.present;

import app.databinding.FragmentAnchorVideoBinding;
import app.databinding.ProfileBinding3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.PurchaseCallback;
import com.galtavik.happy.module.live.fragment.AnchorVideoFragment;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.ViewAnimations;

import consumer.ValueConsumer;

import java.io.File;
import java.util.HashSet;

import app.analytics.AnalyticsEvents;
import items.ItemView;
import app.params.EventParams;
import account.AccountInfoListener;
import account.SessionManager;
import ui.gift.ApiExecutor;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.dialog.ErrorConsumer;

public final class VideoPresent implements AccountInfoListener {
    public final Activity activity;
    public final ItemView view;
    public final FragmentManager fragmentManager;
    public final String roomId;
    /**
     * Holds every handle returned by ApiExecutor.execute for the account and purchase requests
     * started here.
     */
    public final HashSet disposables = new HashSet<>();
    public AnchorVideoInfo videoInfo;
    public String starJid;
    public String source;
    public boolean visible = false;
    /**
     * onChange does its VIP handling only while this is false.
     */
    public boolean vipCheckDone;
    /**
     * Keeps the unlock-page analytics event to at most one send per presenter, even if the
     * fragment is shown repeatedly.
     */
    public boolean unlockPageReported = false;

    public VideoPresent(FragmentActivity activity, ItemView view, FragmentManager fragmentManager, String roomId) {
        this.activity = activity;
        this.view = view;
        this.fragmentManager = fragmentManager;
        this.roomId = roomId;
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        // Account updates without a user account are ignored, so no VIP check happens until one
        // arrives.
        if (accountInfo == null || accountInfo.userAccount == null) {
            return;
        }

        if (!vipCheckDone) {
            VCProto.UserAccount userAccount = accountInfo.userAccount;
            if (userAccount.isVip) {
                this.reportUnlockResult("Success", "vip", "");
                // When the source is "star_video", a VIP user only gets the success event and the
                // video is not fetched again.
                if (!TextUtils.equals(this.source, "star_video")) {
                    disposables.add(ApiExecutor.execute(androidx.activity.n_2.N().getAnchorVideo(starJid),
                            new AnchorInfoConsumer(this), new ErrorConsumer()));
                }
            }
        }
    }

    public final void unlockVideo() {
        // Buys the video identified by videoInfo.c. The success callback receives the URL as a
        // string, and an empty string is treated as a failed purchase.
        disposables.add(ApiExecutor.execute(androidx.activity.n_2.N().purchaseVideo(starJid, videoInfo.c),
                new ValueConsumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        String videoUrl = (String) o;
                        if (!TextUtils.isEmpty(videoUrl)) {
                            LBEToast.a(activity, R.string.successfully_unlocked, Toast.LENGTH_SHORT).show();
                            // The URL is stored before the broadcast, so any receiver that matches
                            // this c reads the unlocked state.
                            videoInfo.b = videoUrl;
                            // fire unlocked event
                            Intent intent = new Intent("action_purchase_video_success");
                            intent.putExtra("video_info", videoInfo);
                            LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(intent);
                            // refresh account info after purchase
                            SessionManager.getInstance().fetchAccountInfo(null);

                            reportUnlockResult("Success", "coins", "");

                        } else {
                            LBEToast.a(activity, R.string.purchase_failed, 0).show();
                            reportUnlockResult("Failure", "coins", "no_reason");
                        }
                    }
                }, new ValueConsumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        Throwable e = (Throwable) o;
                        LBEToast.a(activity, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                        // The failure reason is the full stack trace text of the error, unlike the
                        // "no_reason" used when the server returns an empty URL.
                        reportUnlockResult("Failure", "coins", Log.getStackTraceString(e));
                    }
                }));
    }

    /**
     * Passed to the coin purchase flow: setLoading(true) starts the unlock request, and false and
     * dismiss do nothing.
     */
    public final PurchaseCallback coinCallback = new PurchaseCallback() {
        @Override
        public final void setLoading(boolean show) {
            if (show) {
                unlockVideo();
            }
        }

        @Override
        public final void dismiss() {
        }
    };

    public final void setVisible(boolean show) {
        visible = show;
        if (show) {
            resumePlayback();
            // The unlock page counts as shown only while the video is still locked, meaning b is
            // empty.
            if (visible && TextUtils.isEmpty(videoInfo.b) && !unlockPageReported) {
                EventParams params = com.google.android.gms.measurement.internal.a_2.c("star_jid", starJid, "source", source);
                params.put("check_sum", videoInfo.c);
                AnalyticsEvents.sendEvent("event_unlock_privatevideo_page_show", params);
                unlockPageReported = true;
            }
        } else {
            ((FragmentAnchorVideoBinding) ((AnchorVideoFragment) view).binding).videoView.pause();
        }
    }

    /**
     * The first argument becomes "result" and the second becomes "type". For example, ("Success",
     * "vip", "") sends type=vip, result=Success and an empty reason.
     */
    public final void reportUnlockResult(String type, String kind, String reason) {
        EventParams params = com.google.android.gms.measurement.internal.a_2.c("star_jid", starJid, "source", source);
        params.put("type", kind);
        params.put("result", type);
        params.put("reason", reason);
        AnalyticsEvents.sendEvent("event_unlock_private_video_paid_result", params);
    }

    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Any action other than the purchase success action is ignored.
            if (intent == null || !TextUtils.equals(intent.getAction(), "action_purchase_video_success")) {
                return;
            }

            AnchorVideoInfo anchorVideoInfo = intent.getParcelableExtra("video_info");
            // Only a broadcast for the same video (equal c) updates this presenter. Purchases of
            // other videos leave it locked.
            if (anchorVideoInfo != null && TextUtils.equals(anchorVideoInfo.c, videoInfo.c)) {
                videoInfo.b = anchorVideoInfo.b;
                refreshPlayer();
            }
        }
    };

    public final void resumePlayback() {
        if (!TextUtils.isEmpty(videoInfo.b)) {
            AnchorVideoFragment videoView = (AnchorVideoFragment) view;
            // Playback depends on the visible flag of the fragment's own presenter, not on this
            // instance's flag.
            VideoPresent present = videoView.videoPresent;
            if (present != null && present.visible) {
                ((FragmentAnchorVideoBinding) videoView.binding).videoView.start();
            }
        }
    }

    public final void refreshPlayer() {
        AnchorVideoFragment videoView = (AnchorVideoFragment) view;
        // An empty URL means locked. The overlay is inflated and attached only on the first locked
        // refresh, and later refreshes just show the container again.
        if (TextUtils.isEmpty(videoInfo.b)) {
            // build the locked overlay once and show it
            if (videoView.lockedBinding == null) {
                videoView.lockedBinding = (ProfileBinding3) DataBindingUtil.inflate(videoView.getLayoutInflater(),
                        R.layout.layout_anchor_video_locked, null, false);
                videoView.lockedBinding.buyLayout.setOnClickListener(videoView);
                videoView.lockedBinding.subscribeVipLayout.setOnClickListener(videoView);
                // The unlock text is formatted with the video's d value as an integer.
                videoView.lockedBinding.text.setText(videoView.getString(R.string.unlock_private_videos,
                        Integer.valueOf(videoView.videoPresent.videoInfo.d)));
                ((FragmentAnchorVideoBinding) videoView.binding).container.removeAllViews();
                ((FragmentAnchorVideoBinding) videoView.binding).container.addView(videoView.lockedBinding.getRoot());
            }
            ViewAnimations.setVisible(((FragmentAnchorVideoBinding) videoView.binding).container, true);
        } else if (videoView.lockedBinding != null) {
            ViewAnimations.setVisible(((FragmentAnchorVideoBinding) videoView.binding).container, false);
        }

        String url = videoInfo.b;
        if (!TextUtils.isEmpty(url)) {
            // prefer a locally cached copy of the video
            try {
                // Maps a remote video URL to a local file path, with an empty string when nothing
                // is cached.
                SharedPreferences sp = MiApp.instance.getSharedPreferences("localVideo.sp", Context.MODE_PRIVATE);
                String cachedVideoLocalPath = sp.getString(url, "");

                // A stored path whose file has been deleted is ignored, so the remote URL is used.
                if (!TextUtils.isEmpty(cachedVideoLocalPath) && new File(cachedVideoLocalPath).exists()) {
                    url = String.valueOf("file://" + cachedVideoLocalPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A locked video has no URL, so the player is neither prepared nor shown.
        if (!TextUtils.isEmpty(url)) {
            FragmentAnchorVideoBinding binding = (FragmentAnchorVideoBinding) videoView.binding;
            // The player is set up again on each refresh with looping enabled; resumePlayback()
            // starts it when the fragment's presenter is visible.
            binding.videoView.initPlayer();
            binding.videoView.setOnPreparedListener(videoView);
            binding.videoView.setOnCompletionListener(videoView);
            binding.videoView.setLooping(true);
            binding.videoView.prepare(url);
            ViewAnimations.setVisible(binding.videoLayout, true);
            resumePlayback();
        }
    }
}
