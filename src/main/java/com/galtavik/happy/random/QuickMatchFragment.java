/*
 * Drives the quick-match screen on top of QuickMatchFragment2: starting and stopping a match,
 * following calls, match results and gift requests, and a blur mode that swaps the remote video
 * for an avatar image. Starting or stopping broadcasts the qc_waiting action with type 1 or 2,
 * stores the waiting flag through MiQcHomeActivity, and sets stateLiveData, isMatching and the
 * start/stop panel together. onResume reads that flag back to restore the state. matchDisposable2
 * holds either the MatchResult subscription or the gift countdown, never both. setupBlurToggle
 * must run first, because it inflates binding6, which the panel methods use.
 */
package com.galtavik.happy.random;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.activity.n_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import account.SessionManager;

import app.analytics.AnalyticsEvents;

import callback.ImageCallback;

import callstatus.CallStatusUtil;

import app.common.AppHelper;
import app.common.CallState;
import app.common.VideoCallRenderer;

import app.databinding.QcHomeBinding;
import databinding.QuickMatchBase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.schedulers.Schedulers;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.HideRippleRunnable;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.UIHelper;

import events.Event;
import events.EventType;
import events.MessageEventFilter;

import image.ImageLoader;

import app.chat.message.MessageItem;

import app.message.CallEvent;
import app.message.ChatMessage;


import java.util.concurrent.TimeUnit;

public class QuickMatchFragment extends QuickMatchFragment2 {

    public static final int NO_ID = 0;
    /**
     * Disposed in onDestroy, when a matching gift CallEvent arrives, and before it is replaced.
     */
    public Disposable matchDisposable2;

    /**
     * Inflated once into videoContainer by setupBlurToggle while the fragment is added;
     * setConnectingState, setLoadingState and showConnectingView dereference it.
     */
    public QuickMatchBase binding6;
    { isMatching = false; }

    //whether use blur video
    public boolean checkedState = false;


    /**
     * Setup is passed on only while isMatching is true; otherwise the call is rejected by its sid,
     * so no call starts outside a match.
     */
    @Override
    public void onCallSetup(String sid) {
        if(isMatching){
            super.onCallSetup(sid);
        }else {
            XMPPCallManager.shared().sendCallReject(sid);
        }
    }

    @Override
    public void onUserProfileLoaded(UserProfile profile) {
        super.onUserProfileLoaded(profile);
        connectingBinding.setProfile(UserProfile.convert(remoteUser));
    }

    @Override
    public void onCallPrepared() {
        // State is set to CONNECTING first, so the updateFloatingVisibility calls inside
        // showConnectedUser keep the bottom view hidden.
        stateLiveData.setValue(CallState.CONNECTING);
        if (hostListener != null) {
            hostListener.onError();
        }
        showConnectedUser();
    }

    @Override
    public void onCallConnected() {
        super.onCallConnected();
        updateFloatingVisibility(false);
    }

    /**
     * Cancels the current call by sid when one exists, then cancelMultiMatch tears it down and
     * restarts matching.
     */
    @Override
    public void cancelMatch() {
        if (call != null) {
            XMPPCallManager.shared().sendCallCancel(call.getSid());
        }
        cancelMultiMatch();
    }

    @Override
    public int getTopBarVisibility() {
        return View.GONE;
    }

    @Override
    public int getVipTipVisibility() {
        return View.GONE;
    }

    @Override
    public int getGiftGuideTextRes() {
        return R.string.guide_demand_click;
    }

    @Override
    public void setupMatchView() {
        //nothing
    }

    @Override
    public void showConnectedUser() {
        showConnectingView();
        updateFloatingVisibility(false);
        connectingBinding.setProfile(UserProfile.convert(remoteUser));
        binding.localContainer.setVisibility(View.VISIBLE);
        localVideoFirst = false;
        // An empty URL is passed when remoteUser is null; the local video is hidden 50 ms later on
        // the handler.
        showAvatarPreview(remoteUser == null ? "" : remoteUser.getAvatarURL());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setLocalVideoVisible(false);
            }
        }, 50);
    }

    @Override
    public void showConnectingView() {
        setLoadingState(false);
        binding6.getRoot().setVisibility(View.GONE);
        updateFloatingVisibility(false);
        // The connecting layout is inflated once into videoContainer, and only while the fragment
        // is added. Otherwise connectingBinding stays null, and the null check below skips showing
        // it.
        if (connectingBinding == null && isAdded()) {
            connectingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout
                    .qm_match_connecting, binding.videoContainer, true);
        }
        ViewDataBinding connecting = connectingBinding;
        if (connecting != null) {
            connecting.getRoot().setVisibility(View.VISIBLE);
            connectingBinding.statusView.setVisibility(View.GONE);
        }
        FragmentActivity activity = getActivity();
        // Inside the home activity, pager page 1 and bottom tab 1 are selected.
        if (activity instanceof MiQcHomeActivity) {
            MiVideoChatActivity homeActivity = (MiQcHomeActivity) activity;
            ((QcHomeBinding) homeActivity.binding).homePager.selectPage(1);
            ((QcHomeBinding) homeActivity.binding).bottomView.updateCheckUI(1);
        }
    }

    @Override
    public void cancelMatching() {
        // Broadcasts type 2 on the qc_waiting action; startMatching sends type 1 on the same
        // action.
        Intent intent = new Intent("com.galtavik.happy.qc_waiting.action");
        intent.putExtra("type", 2);
        getActivity().sendBroadcast(intent);

        cancelConnectingTimer();
        // NORMAL is set before setConnectingState(false) so that its
        // updateFloatingVisibility(true) can show the bottom view, which CONNECTING or
        // CONVERSATION would keep hidden.
        stateLiveData.setValue(CallState.NORMAL);
        setConnectingState(false);
        MiQcHomeActivity.setWaitingForMatch(getActivity(), false);
    }

    @Override
    public void startMatching() {
        Intent intent = new Intent("com.galtavik.happy.qc_waiting.action");
        intent.putExtra("type", 1);
        getActivity().sendBroadcast(intent);


        // Only one match-result subscription is kept; it is reused across restarts until disposed
        // or replaced by the gift countdown.
        if (matchDisposable2 == null || matchDisposable2.isDisposed()
                || matchDisposable2 instanceof CountdownObserver) {
            UIHelper.dispose(matchDisposable2);
            Observable source = n_2.D().sourceOnMain();
            // Only MatchResult events from the main-thread source reach handleMatchResult; errors
            // go to RxJava's missing-error handler.
            matchDisposable2 = new ObservableFilter<>(source, new MessageEventFilter(EventType.MatchResult))
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            Event pair = (Event) o;
                            handleMatchResult(pair);
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

        }
        // Stored as true so that onResume restarts matching.
        MiQcHomeActivity.setWaitingForMatch(getContext(), true);
    }

    public void toggleMatching(boolean isMatching) {
        // MATCHING is set before the panel switches to the stop button and loading indicator.
        if (isMatching) {
            stateLiveData.setValue(CallState.MATCHING);
            startMatching();
            setConnectingState(true);
        } else {
            cancelMatching();
        }
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();
        binding.giftPanel.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(Object item) {
                VCProto.VPBProp prop = (VCProto.VPBProp) item;
                // The gift id is kept in pendingJid so that setSender can match the CallEvent
                // whose giftId equals it.
                pendingJid = prop.id;
                presenter.sendDemandGift(prop);
                swapVideoPreview(CallStatusUtil.getPreviewUrl(prop));
                // Choosing a gift replaces the match subscription with a 10 s countdown. Matching
                // then stops receiving results until startMatching subscribes again.
                UIHelper.dispose(matchDisposable2);

                //10秒发送倒计时
                Observable timer = Observable.timer(10L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                CountdownObserver observer = new CountdownObserver(QuickMatchFragment.this);
                timer.subscribe(observer);
                // Stored so that onDestroy, setSender and the next startMatching can dispose the
                // countdown.
                matchDisposable2 = observer;
                binding.giftPanel.hideView();

                AnalyticsEvents.trackStarChooseGift(prop.gemsPrice, prop.id, prop.title,
                        SessionManager.getCurrentJid(), contactId, "video_chat");
            }
        });
    }

    /**
     * true hides start and hint, shows stop and starts loading; false does the reverse. isMatching
     * mirrors the value and gates onCallSetup. The bottom view is requested visible, but
     * updateFloatingVisibility hides it during CONNECTING or CONVERSATION.
     */
    public void setConnectingState(boolean isConnecting) {
        updateFloatingVisibility(true);
        binding6.getRoot().setVisibility(View.VISIBLE);
        binding6.startView.setVisibility(isConnecting ? View.GONE : View.VISIBLE);
        binding6.hintText.setVisibility(isConnecting ? View.GONE : View.VISIBLE);
        binding6.stopView.setVisibility(isConnecting ? View.VISIBLE : View.GONE);
        isMatching = isConnecting;
        setLoadingState(isConnecting);
    }

    public void setLoadingState(boolean isLoading) {
        binding6.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) {
            // startLoading is posted to the view's queue, so it runs after the current call
            // returns; while loading, the content is pushed down 230 dp.
            binding6.loadingView.post(new Runnable() {
                @Override
                public void run() {
                    binding6.loadingView.startLoading();
                }
            });
            binding6.contentView.setPadding(0, DisplayUtils.dp(230), 0, 0);
        } else {
            binding6.loadingView.stopLoading();
            binding6.contentView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Acts only inside MiQcHomeActivity. For example, shouldShow true with state MATCHING shows
     * the bottom view, while the same call during CONVERSATION hides it.
     */
    public void updateFloatingVisibility(boolean shouldShow) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MiQcHomeActivity) {
            MiQcHomeActivity mActivity = (MiQcHomeActivity) activity;
            if (stateLiveData.getValue() == CallState.CONNECTING || stateLiveData.getValue() == CallState.CONVERSATION) {
                shouldShow = false;
            }
            ((QcHomeBinding) mActivity.binding).bottomView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears videoContainer and inflates the match panel once, with this fragment handling start
     * and stop clicks. It then starts MiQCWaitingService; a failure to start the service is
     * printed and ignored.
     */
    @Override
    public void setupBlurToggle() {
        super.setupBlurToggle();
        binding.guideText.setText(R.string.ask_gift_anchor);
        binding.tipView.setVisibility(View.GONE);
        binding.giftPanel.setShowRechargeView(false);

        binding.videoContainer.removeAllViews();
        if (binding6 == null && isAdded()) {
            binding6 = DataBindingUtil.inflate(getLayoutInflater(), R.layout
                    .layout_qc_home, binding.videoContainer, true);
            binding6.stopView.setOnClickListener(this);
            binding6.startView.setOnClickListener(this);
        }

        Context context = getContext();
        try {
            context.startService(new Intent(context, MiQCWaitingService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isBlurEnabled() {
        return checkedState;
    }

    @Override
    public void terminateCall(boolean removeView) {
        super.terminateCall(removeView);
    }

    @Override
    public void onCallEnded(String sid) {
        super.onCallEnded(sid);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.giftPanel.setGiftHint(R.string.guide_demand_gift);
        binding.guideText.setText(R.string.ask_gift_anchor);
    }

    /**
     * The update is posted to the main thread because it changes views; blurred is stored before
     * the remote view is redrawn.
     */
    @Override
    public void onCallBlur(String sid, final boolean blur) {
        AppHelper.postToMainThread(new Runnable() {
            @Override
            public void run() {
                blurred = blur;
                setRemoteVideoVisible(localVideoFirst);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch state drives isBlurEnabled and the avatar path in setRemoteVideoVisible.
        checkedState = isChecked;
        bindBlurSwitch();
        setRemoteVideoVisible(localVideoFirst);
    }


    /**
     * Stop cancels matching and start begins it, each with its own analytics event; super.onClick
     * then runs for every id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_qc_top_stop:
                cancelMatching();
                AnalyticsEvents.sendEvent("event_star_quick_match_quit_click"
                        , AnalyticsEvents.newCommonParams());
                break;
            case R.id.tv_qc_start:
                toggleMatching(true);
                AnalyticsEvents.sendEvent("event_star_quick_match_open_click"
                        , AnalyticsEvents.newCommonParams());
                break;
        }
        super.onClick(v);
    }

    /**
     * Ends the call without removing its view, sets the waiting flag and starts matching again, so
     * cancelling a match leads straight into a new search.
     */
    @Override
    public void cancelMultiMatch() {
        cancelConnectingTimer();
        super.terminateCall(false);
        MiQcHomeActivity.setWaitingForMatch(getContext(), true);

        toggleMatching(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes whichever of the subscription or countdown is held, then resets the gift panel
        // countdown to 0.
        UIHelper.dispose(matchDisposable2);
        binding.giftPanel.setCountDown(0);
    }

    @Override
    public void setTimestamp(long timestamp) {
        // nothing to do
    }

    @Override
    public void onDemandGiftReceived(MessageItem item) {
        // nothing to do
    }

    @Override
    public void setSender(MessageItem item) {
        // ChatMessage items are ignored entirely. Other items go to super, and a CallEvent for the
        // pending gift slides back, stops the countdown and resets it to 0.
        if (!(item instanceof ChatMessage)) {
            super.setSender(item);
            if (item instanceof CallEvent) {
                CallEvent callEvent = (CallEvent) item;
                if (TextUtils.equals(callEvent.giftId, pendingJid)) {
                    slideBackThen(null);
                    UIHelper.dispose(matchDisposable2);
                    binding.giftPanel.setCountDown(0);
                }
            }
        }
    }

    @Override
    public void endVideoChat() {
        super.endVideoChat();
        setConnectingState(false);
    }

    @Override
    public void setRemoteVideoVisible(boolean isLocalVideoFirst) {
        // Parsed as (not blurred and not checked) or activity gone. For example, blurred false,
        // checked true and the activity alive takes the avatar path.
        if (!blurred && !checkedState || !AppHelper.isActivityAlive(getActivity())) {
            super.setRemoteVideoVisible(isLocalVideoFirst);
            return;
        }
        // After the remote renderer is detached, the avatar image goes into the local container
        // when local video is first, and into the remote one otherwise.
        ViewGroup container = isLocalVideoFirst ? binding.localContainer : binding.remoteContainer;

        VideoCallRenderer.instance.detachRemoteView();
        final ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);

        ImageLoader.load(getActivity(), AppHelper.getProfileAvatarUrl(), 80, new ImageCallback<Bitmap>() {
            @Override
            public void onLoaded(Bitmap data) {
                // Once the bitmap is loaded, it fades in and a HideRippleRunnable is posted for
                // this fragment.
                AppHelper.showBitmapWithFade(imageView, data, data);
                AppHelper.postToMainThread(new HideRippleRunnable(QuickMatchFragment.this));
            }
        });
        container.addView(imageView);
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        // When hidden in NORMAL state with a non-empty remote container, renderer message 1003 is
        // rescheduled for 1500 ms, removing any queued one first so only one is pending. When
        // shown, local video is made visible.
        if (hidden) {
            showBackgroundImage();
            binding.remoteContainer.setTag(null);
            if (binding.remoteContainer.getChildCount() > 0) {
                if (stateLiveData.getValue() == CallState.NORMAL) {
                    Handler handler = VideoCallRenderer.instance.handler;
                    if (handler.hasMessages(1003)) {
                        handler.removeMessages(1003);
                    }
                    handler.sendMessageDelayed(handler
                            .obtainMessage(1003), 1500);
                }
            }
        } else {
            setLocalVideoVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // During CONNECTING or CONVERSATION the state is left alone; otherwise the saved waiting
        // flag picks start or cancel.
        if (stateLiveData.getValue() == CallState.CONNECTING || stateLiveData.getValue() == CallState.CONVERSATION) {
            return;
        }
        toggleMatching(MiQcHomeActivity.isWaitingForMatch(getContext()));
    }


}
