package com.galtavik.happy.module.live.fragment;

import app.databinding.ConnectingBinding;

import app.databinding.LiveRoomBinding;

import app.common.AppHelper;
import app.common.ChatDialogs;
import app.common.VideoCallRenderer;
import app.common.VideoHistoryManager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import app.action.ChatConfig;
import app.dialog.ErrorConsumer;
import app.listeners.MessageListener;
import app.listeners.ToggleListener;
import app.chat.message.MessageItem;
import app.message.ChatMessage;
import app.message.CallEvent;
import image.ImageLoader;
import target.ResourceTarget;
import model.types.EntryType;
import registry.AppRegistry;
import callstatus.CallStatusUtil;
import app.model.AnchorStatus;
import account.SessionManager;
import ui.gift.ApiExecutor;
import com.galtavik.happy.module.live.present.BaseLivePresenter;
import com.galtavik.happy.module.live.present.ChatTabPresent;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.utility.ViewAnimations;
import com.galtavik.happy.utility.ViewSwitchAnimatorListener;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.view.AbsWidgetView;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorRoundedImageView;
import com.galtavik.happy.utility.UIHelper;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StarVideoCallFragment extends VideoChatFragment2 implements ItemClickListener2 {
    public static final int DEFAULT_INDEX = 0;

    public AnimatorSet animatorSet;
    /**
     * Set from the remote side through onCallBlur.
     */
    public boolean blurred = false;
    /**
     * Set from the local blur switch in onCheckedChanged.
     */
    public boolean blurEnabled = false;
    public Vibrator vibrator;
    /**
     * The countdown that is currently running; each gift selection replaces it.
     */
    public CountdownObserver countdownSubscriber;

    @Override
    public void onDestroyView() {
        // Disposed before the superclass tears the view down, because CountdownObserver writes
        // into binding.giftsView.
        UIHelper.dispose(this.countdownSubscriber);
        this.binding.giftsView.setCountDown(0L);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }
        // The anchor is reset to idle however the screen ends, whether or not endVideoChat ran.
        AppHelper.updateAnchorStatus(AnchorStatus.idle);
        releaseCall();
    }

    @Override
    public void setRemoteVideoVisible(boolean z) {
        // If either blur flag is set and the activity is alive, a blurred avatar image is shown
        // instead of the remote video; otherwise the superclass shows the video normally.
        if ((this.blurred || this.blurEnabled)
                && AppHelper.isActivityAlive(getActivity())) {
            // false selects the overlay layout and true selects the video layout.
            ViewGroup targetLayout =
                    !z ?
                            this.binding.overlayLayout
                            : this.binding.videoLayout;
            VideoCallRenderer.instance.detachRemoteView();

            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(
                    new ViewGroup.LayoutParams(-1, -1));

            final String avatarURL = AppHelper.getProfileAvatarUrl();

            final ImageView finalImageView = imageView;
            ImageLoader.loadBlurBitmap(getActivity(), avatarURL, 80
                    , new ResourceTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap) {
                            AppHelper.showBitmapWithFade(finalImageView, bitmap, bitmap);
                            AppHelper.postToMainThread(new HideRippleRunnable(StarVideoCallFragment.this));
                        }
                    });
            // The image view is added straight away and stays empty until the blurred bitmap
            // arrives and is faded in.
            targetLayout.addView(imageView);
        } else {
            super.setRemoteVideoVisible(z);
        }
    }

    @Override
    public void initLayoutState() {
    }

    @Override
    public void initDecorViews() {
    }

    @Override
    public void setupBlurToggle() {
        this.bindBlurSwitch();
        // This makes later calls to setRemoteVideoVisible(localVideoFirst) from the blur handlers
        // target the video layout.
        this.localVideoFirst = true;

        this.binding.giftsView.setShowRechargeView(false);
        this.binding.headerBinding.buttonsLayout.setVisibility(View.VISIBLE);
        this.binding.priceText.setVisibility(View.VISIBLE);
        this.binding.levelText.setVisibility(View.VISIBLE);
        this.binding.spaceView.setVisibility(View.GONE);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isBlurEnabled() {
        return blurEnabled;
    }

    @Override
    public void setStatus(int status) {
    }

    @Override
    public int getGiftGuideTextRes() {
        return R.string.guide_demand_click;
    }

    @Override
    public ChatDialogs.InviteType createAskDialogCallback() {
        return ChatDialogs.InviteType.ANCHOR_RECEIVE;
    }

    @Override
    public ChatDialogs.InviteType createRejectDialogCallback() {
        return ChatDialogs.InviteType.ANCHOR_SEND;
    }

    @Override
    public MessageListener getAdEntryParams() {
        return new MessageListener() {
            @Override
            public int getLayoutId() {
                return 0;
            }

            @Override
            public void bindView(View view) {

            }

            @Override
            public void onMessage(String selData) {
                AnalyticsEvents.trackActivitySuspendClick("video");
                VCProto.VPBProp vpbProp = AppHelper.findPropById(selData);
                if (vpbProp != null) {
                    onGiftSelected(vpbProp);
                }
            }
        };
    }

    @Override
    public int getTopBarVisibility() {
        return View.GONE;
    }

    @Override
    public void setSender(MessageItem item) {
        // Chat messages return early and never reach the superclass.
        if (item instanceof ChatMessage) {
            return;
        }
        super.setSender(item);

        if (item instanceof CallEvent) {
            // A CallEvent whose giftId equals the prop id stored in pendingJid by onGiftSelected
            // means the demanded gift arrived, so the countdown is stopped and reset to 0.
            if (TextUtils.equals(((CallEvent) item).giftId, this.pendingJid)) {
                this.slideBackThen(null);
                UIHelper.dispose(this.countdownSubscriber);
                this.binding.giftsView.setCountDown(0L);
            }
        }
    }

    @Override
    public void setRead(long timestamp, boolean isRead) {
    }

    @Override
    public int getVipTipVisibility() {
        return View.GONE;
    }

    @Override
    public void setTimestamp(long timestamp) {
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public String getBackgroundImageUrl(UserProfile userProfile) {
        return userProfile == null ? null : userProfile.getAvatarUrl();
    }

    @Override
    public BaseLivePresenter createPresenter() {
        return new ChatTabPresent(getActivity(), this);
    }

    @Override
    public String getSessionTag() {
        return SessionManager.getCurrentJid();
    }

    @Override
    public void onStart() {
        super.onStart();
        NotifyManager.getInstance().cancelNotifications(new String[]{this.contactId});
    }

    @Override
    public void onStop() {
        super.onStop();

        if (this.vibrator != null) {
            // The vibration is cancelled and the reference cleared only when the device reports a
            // vibrator; otherwise the reference is kept.
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
                vibrator = null;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle viewBinder) {
        super.onActivityCreated(viewBinder);

        this.binding.headerBinding.answerText.setText(R.string.answer);
        this.binding.headerBinding.answerIcon.setImageResource(R.drawable.ic_answer);
        this.binding.headerBinding.answerIcon.setOnClickListener(this);
        this.binding.headerBinding.answerText.setOnClickListener(this);
        this.binding.timeText.setText(R.string.ask_gift_anchor);
        this.binding.nameText.setVisibility(View.GONE);
        this.binding.giftsView.setOnItemClickListener(this);
        this.binding.giftsView.setGiftHint(R.string.guide_demand_gift);
        this.binding.headerBinding.actionsView.setVisibility(View.INVISIBLE);

        // Asks the account service about this contact, and VipStatusConsumer handles the reply.
        ApiExecutor.execute(
                ApiProvider.requestAccountService(RequestParams.create()
                        .put("targetJid", new String[]{this.contactId})
                        .put("action", ChatConfig.typeVoiceIndex)),
                new VipStatusConsumer(this), new ErrorConsumer());

        String contactId = this.contactId;
        String callSource = AppHelper.getCallSource(this.call);
        EventParams params = com.google.android.gms.measurement.internal.a_2.c("target_jid", contactId,
                "source", "star_video");
        params.put("call_source", callSource);
        AnalyticsEvents.sendEvent("event_star_connect_page", params);
        AppHelper.startPlayback();

        // The vibrator is fetched lazily; it may already exist from an earlier creation of the
        // activity.
        if (vibrator == null) {
            vibrator = (Vibrator) MiApp.instance.getSystemService("vibrator");
        }

        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                // The pattern means 1 s off then 1 s on, and repeat index 0 loops it until cancel
                // is called in onStop, on answer, or never if neither happens.
                vibrator.vibrate(new long[]{1000, 1000}, 0);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        AbsWidgetView[] views = {
                this.binding.inputView,
                this.binding.stickerView,
                this.binding.emojisView,
                this.binding.giftsView
        };

        boolean ret = false;
        // The |= operator does not short-circuit, so hideView runs on every widget; the result is
        // true if any of them hid something.
        for (AbsWidgetView v : views) {
            ret |= v.hideView(null, false);
        }
        return ret;
    }

    @Override
    public void onCallBlur(String s, final boolean blur) {
        // Posted to the main thread because this callback may arrive off it, and the handler
        // touches views.
        AppHelper.postToMainThread(new Runnable() {
            public void run() {
                blurred = blur;
                setRemoteVideoVisible(localVideoFirst);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        final EventParams params = com.google.android.gms.measurement.internal.a_2.c("source", sourceTag,
                "target_jid", contactId);
        params.put("blur_status", String.valueOf(isChecked));
        AnalyticsEvents.sendEvent("event_anchor_blur_user", params);

        // The flag is updated before the switch is rebound and visibility is reapplied, so
        // setRemoteVideoVisible sees the new value.
        this.blurEnabled = isChecked;
        this.bindBlurSwitch();

        setRemoteVideoVisible(localVideoFirst);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.iv_action
                || viewId == R.id.tv_action) {
            // Fade out the answer controls and bring in the connecting text
            LiveRoomBinding roomBinding = this.binding;
            // Both answer controls are disabled first, so a second tap cannot start another
            // animation or send a second accept.
            roomBinding.headerBinding.answerText.setEnabled(false);
            ConnectingBinding header = roomBinding.headerBinding;
            header.answerIcon.setEnabled(false);
            ObjectAnimator hintFade = ViewAnimations.alphaAnimator(header.hintText, 300,
                    new AccelerateDecelerateInterpolator(), 1.0F, 0.0F);
            ObjectAnimator answerTextFade = ViewAnimations.alphaAnimator(header.answerText, 300,
                    new AccelerateDecelerateInterpolator(), 1.0F, 0.0F);
            StateAnimatorRoundedImageView answerIcon = header.answerIcon;
            ObjectAnimator answerIconScale = ViewAnimations.scaleXYAnimator(answerIcon, 300,
                    new AccelerateDecelerateInterpolator(), 1.0F, 0.0F);
            ObjectAnimator answerIconFade = ViewAnimations.alphaAnimator(answerIcon, 300,
                    new AccelerateDecelerateInterpolator(), 1.0F, 0.0F);
            TextView connectingText = header.connectingText;
            AnimatorSet set = ViewAnimations.playTogether(hintFade, answerTextFade, answerIconFade, answerIconScale,
                    ViewAnimations.alphaAnimator(connectingText, 500, new AccelerateDecelerateInterpolator(), 0.0F, 1.0F),
                    ViewAnimations.scaleXYAnimator(connectingText, 500, new AccelerateDecelerateInterpolator(), 0.0F, 1.0F));
            set.addListener(new ViewSwitchAnimatorListener(roomBinding));
            // The set is kept so that onDestroy can cancel it if the screen closes mid-animation.
            this.animatorSet = set;
            set.start();
            acceptCall();

            if (this.vibrator != null) {
                if (this.vibrator.hasVibrator()) {
                    this.vibrator.cancel();
                    this.vibrator = null;
                }
            }

            AppHelper.stopPlayback();
        }

        // The superclass handles every click, including the answer ones.
        super.onClick(view);
    }

    @Override
    public void endVideoChat() {
        super.endVideoChat();

        AppHelper.updateAnchorStatus(AnchorStatus.idle);

        // A connected call is recorded as type 2 and the flag is cleared. An unanswered call gets
        // type 3 with its start time set to now, so its start and end come out nearly equal.
        if (callConnected) {
            callConnected = false;
            getVideoHistory().setVideoType(2);
        } else {
            getVideoHistory().setVideoStartTime(System.currentTimeMillis());
            getVideoHistory().setVideoType(3);
        }
        getVideoHistory().setVideoEndTime(System.currentTimeMillis());

        VideoHistoryManager.instance.saveVideoHistory(getVideoHistory());
    }

    @Override
    public void onCallConnected() {
        super.onCallConnected();

        this.callConnected = true;
        AppHelper.updateAnchorStatus(AnchorStatus.busy);
    }

    public void acceptCall() {
        // With no call object no accept is sent, but the answer click is still logged.
        if (this.call != null) {
            XMPPCallManager.shared().sendCallAccept(this.call.getSid());
        }

        String contactId = this.contactId;
        long start = callStartTime2;
        // The elapsed value comes from elapsedSecondsSince, measured from callStartTime2.
        long elapsed = AppHelper.elapsedSecondsSince(start);
        String callSource = AppHelper.getCallSource(this.call);

        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("target_jid", contactId);
        params.put("wait_time_millis", String.valueOf(elapsed));
        params.put("call_source", callSource);
        AnalyticsEvents.sendEvent("event_star_connect_click_answer", params);
    }

    @Override
    public void onCallEnded(String reason) {
        // The failure event is logged only when the call never connected.
        if (!this.callConnected) {
            String contactId = this.contactId;
            long start = callStartTime2;
            long elapsed = AppHelper.elapsedSecondsSince(start);
            String source = "star_video";
            if (this.getArguments() != null) {
                // When arguments exist, their "source" replaces "star_video"; Bundle.getString
                // gives null if that key is absent.
                source = this.getArguments().getString("source");
            }
            String callSource = AppHelper.getCallSource(this.call);

            EventParams params = com.google.android.gms.measurement.internal.a_2.c("target_jid", contactId,
                    "source", source);
            params.put("reason", reason);
            params.put("wait_time_millis", String.valueOf(elapsed));
            params.put("call_source", callSource);
            AnalyticsEvents.sendEvent("event_star_connect_failed", params);
        }

        if (AppHelper.isActivityAlive(getActivity())) {
            // Both the remote "timeout" and "local_timeout" reasons get the time-out toast; any
            // other reason gets the generic end toast.
            if (TextUtils.equals(reason, "timeout")
                    || TextUtils.equals(reason, "local_timeout")) {
                LBEToast.a(getActivity(), R.string.video_end_tips_time_out,
                        0).show();
            } else {
                LBEToast.a(getActivity(), R.string.video_call_end_tips,
                        0).show();
            }
        }

        // The superclass runs last, after the logging and the toast.
        super.onCallEnded(reason);
    }

    @Override
    public void onItemClick(Object item) {
        onGiftSelected((VCProto.VPBProp) item);

        // After a gift is chosen, the chat entry is activated if the registry has one that
        // implements ToggleListener.
        if (AppRegistry.entryManager != null) {
            if (AppRegistry.entryManager.getEntry(EntryType.ENTRY_TYPE_CHAT) instanceof ToggleListener) {
                ((ToggleListener) AppRegistry.entryManager.getEntry(EntryType.ENTRY_TYPE_CHAT)).activate();
            }
        }
    }

    public void onGiftSelected(VCProto.VPBProp data) {
        binding.timeText.setText(AppHelper.getGiftDemandText(data));
        // The prop id stored here is what setSender compares against incoming CallEvent gift ids.
        pendingJid = data.id;
        presenter.sendDemandGift(data);
        swapVideoPreview(CallStatusUtil.toPreview(data));

        // The previous countdown is disposed first so that only one observer writes to the gift
        // panel.
        UIHelper.dispose(countdownSubscriber);
        CountdownObserver observer = new CountdownObserver(this);
        // The range emits 0 through 9, one value per second starting immediately, timed on the io
        // scheduler and delivered on the main thread; completion comes after the tenth tick.
        Observable.intervalRange(0L, 10L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        countdownSubscriber = observer;

        this.binding.giftsView.hideView();

        AnalyticsEvents.trackStarChooseGift(data.gemsPrice, data.id, data.title,
                SessionManager.getCurrentJid(), contactId, "video_chat");
    }
}
