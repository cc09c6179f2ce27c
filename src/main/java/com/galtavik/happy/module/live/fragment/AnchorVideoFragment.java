/*
 * Shows one anchor's recorded video, which may be public or private, and offers coin or VIP
 * unlocking for private ones. onActivityCreated builds a VideoPresent from the fragment arguments,
 * registers it for purchase broadcasts and session changes, and starts loading the cover bitmaps.
 * Playback callbacks, clicks, pause, resume and visibility changes all go through that presenter,
 * so it must exist before them. onDestroy undoes each registration. The fragment also keeps its
 * own billing-dialog listener, separate from the presenter's.
 */
package com.galtavik.happy.module.live.fragment;

import account.AccountHelper;
import account.SessionManager;
import app.analytics.AnalyticsEvents;
import base.BaseBindingFragment;
import app.common.AppHelper;
import app.databinding.ProfileBinding3;
import app.databinding.VideoPlayerBinding;
import image.ImageLoader;
import items.ItemView;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.RechargeDialogFragment;
import com.galtavik.happy.module.billing.ui.vip.VipDialogFragment;
import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.module.live.present.VideoPresent;
import com.galtavik.happy.ui.widgets.video.VideoListeners;
import com.galtavik.happy.utility.ViewAnimations;

import java.util.Locale;

public class AnchorVideoFragment extends BaseBindingFragment<VideoPlayerBinding> implements ItemView,
        View.OnClickListener, VideoListeners.ProgressListener, VideoListeners.PlaybackListener {

    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onActivityCreated. onProgress, onClick, onPause and onResume dereference it without a
     * null check, so they rely on onActivityCreated having run first.
     */
    public VideoPresent videoPresent;
    /**
     * Guards onProgress so that only one play analytics event is sent per fragment instance,
     * however many progress callbacks arrive.
     */
    public boolean playRecorded = false;
    public boolean videoStarted;

    public ProfileBinding3 lockedBinding;

    /**
     * The three bundle keys written here, "video_info", "EXTRA_CONTACT" and "source", are the same
     * keys onActivityCreated reads back into the presenter. Renaming one side alone leaves the
     * presenter field null.
     */
    public static AnchorVideoFragment newInstance(AnchorVideoInfo videoInfo,
                                                  String from, String source) {
        AnchorVideoFragment fragment = new AnchorVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("video_info", videoInfo);
        args.putString("EXTRA_CONTACT", from);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This listener is separate from the presenter's own purchaseReceiver. It is added to
     * BillingDialogManager in onActivityCreated and removed at the end of onDestroy.
     */
    public final BillingDismissListener purchaseReceiver = new BillingDismissListener(this);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_anchor_video;
    }

    @Override
    public final void onViewReady() {
    }

    /** The root of the screen that shows this page (where the user came from), for its events. */
    public final String getRoot() {
        // Returns null when the host activity is of any other type, and that null is passed on to
        // VideoPresent.
        return getActivity() instanceof com.galtavik.happy.base.MiVideoChatActivity
                ? ((com.galtavik.happy.base.MiVideoChatActivity) getActivity()).getRoot() : null;
    }

    @Override
    public final void onProgress() {
        // Marks the first frame as reached, then fades out the spinner and the cover that were
        // shown while the video loaded.
        videoStarted = true;
        ViewAnimations.animateGone(binding.loadingIndicator, false);
        ViewAnimations.animateGone(binding.coverImage, false);
        if (!playRecorded) {
            VideoPresent present = videoPresent;
            AnchorVideoInfo info = present.videoInfo;
            // Public and private videos differ only in the event name. Both send the star's jid,
            // the source and the URL taken from info.b.
            if (info.isPublic) {
                ArrayMap<String, String> params = AnalyticsEvents.newCommonParams();
                params.put("star_jid", present.starJid);
                params.put("source", present.source);
                params.put("url", info.b);
                AnalyticsEvents.sendEvent("event_star_video_play", params);
            } else {
                ArrayMap<String, String> params = AnalyticsEvents.newCommonParams();
                params.put("star_jid", present.starJid);
                params.put("source", present.source);
                params.put("url", info.b);
                AnalyticsEvents.sendEvent("event_star_video_privatevideo_play", params);
            }
            playRecorded = true;
        }
    }

    @Override
    public final void onPlaybackStateChanged() {

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter receives this fragment as its view, which is why onDestroy and onPause can
        // cast present.view back to AnchorVideoFragment.
        VideoPresent present = new VideoPresent(getActivity(), this, getChildFragmentManager(), getRoot());
        videoPresent = present;
        Bundle arguments = getArguments();
        present.starJid = arguments.getString("EXTRA_CONTACT");
        present.videoInfo = (AnchorVideoInfo) arguments.getParcelable("video_info");
        present.source = arguments.getString("source");
        present.refreshPlayer();
        LocalBroadcastManager.getInstance(present.activity).registerReceiver(present.purchaseReceiver,
                new IntentFilter("action_purchase_video_success"));
        // Records whether the account is already VIP at creation time.
        present.vipCheckDone = AccountHelper.isVip();
        SessionManager.getInstance().addListener(present);
        // Both loads use the same image field, videoInfo.a. One requests a blurred bitmap with
        // radius 80, the other the plain bitmap, each delivered to its own target on this
        // fragment.
        ImageLoader.loadBlurBitmap(getContext(), videoPresent.videoInfo.a,
                80, new AvatarBitmapTarget(this));
        ImageLoader.loadBitmap(getContext(), videoPresent.videoInfo.a,
                new ProfileBitmapTarget(this));

        BillingDialogManager.getInstance().addListener(purchaseReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_buy: {
                VideoPresent present = videoPresent;
                // The "paid" event is sent before the balance check, so it fires even when the
                // user ends up in the recharge dialog instead.
                ArrayMap<String, String> params = AnalyticsEvents.newCommonParams();
                params.put("star_jid", present.starJid);
                params.put("source", present.source);
                params.put("type", "coins");
                AnalyticsEvents.sendEvent("event_unlock_private_video_paid", params);
                // The price comes from videoInfo.d. With too few coins, a recharge dialog opens
                // with an origin such as "unlock_video_profile" for source "profile", and its
                // callback is the presenter's coinCallback. Otherwise the presenter unlocks the
                // video directly.
                if (!AppHelper.hasEnoughCoins(present.videoInfo.d)) {
                    RechargeDialogFragment fragment = RechargeDialogFragment.newInstance(
                            String.format(Locale.US, "unlock_video_%s", present.source), present.roomId);
                    fragment.callback = present.coinCallback;
                    fragment.show(present.fragmentManager, "tag_purchase_private_video");
                } else {
                    present.unlockVideo();
                }
                break;
            }
            case R.id.ll_subscribe_vip: {
                VideoPresent present = videoPresent;
                // The VIP path uses the same "unlock_video_<source>" origin string, but shows the
                // subscription dialog before sending the event with type "vip".
                VipDialogFragment.newInstance(String.format(Locale.US, "unlock_video_%s", present.source),
                        present.roomId).show(present.fragmentManager, "tag_subscribe_private_video");
                ArrayMap<String, String> params = AnalyticsEvents.newCommonParams();
                params.put("star_jid", present.starJid);
                params.put("source", present.source);
                params.put("type", "vip");
                AnalyticsEvents.sendEvent("event_unlock_private_video_paid", params);
                break;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any exception in this block, including a null presenter when onActivityCreated never
        // ran, skips the remaining steps inside the block. The steps after the block still run.
        try {
            VideoPresent present = videoPresent;
            AppHelper.disposeAll(present.disposables);
            ((AnchorVideoFragment) present.view).binding.videoView.stopPlayback();
            LocalBroadcastManager.getInstance(present.activity).unregisterReceiver(present.purchaseReceiver);
            SessionManager.getInstance().removeListener(present);
        } catch (Exception e) {
            // teardown errors are ignored
        }

        // Release and listener clearing run outside the try, so the video view is freed even if
        // presenter teardown failed.
        if (binding != null
                && binding.videoView != null) {
            binding.videoView.release();
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
        }

        // Kept last and outside the try, so the billing listener is always removed.
        BillingDialogManager.getInstance().removeListener(purchaseReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();

        VideoPresent present = videoPresent;
        // Marks the presenter hidden directly rather than through setVisible, then pauses the
        // video view.
        present.visible = false;
        ((AnchorVideoFragment) present.view).binding.videoView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-applies the current user-visible hint, so a page that is off screen in a pager does
        // not resume playback.
        videoPresent.setVisible(getUserVisibleHint());
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The framework may call this before onActivityCreated has created the presenter. This
        // check drops such early calls.
        if (videoPresent != null) {
            String url = videoPresent.videoInfo.b;
            videoPresent.setVisible(isVisibleToUser);
        }
    }
}
