/*
 * Runs the screen for a one-to-one video call and is meant to be subclassed. onCreateView inflates
 * the live room layout, reads the price and call state from the arguments, builds the subclass's
 * presenter and wires the panels; onActivityCreated registers the fragment with the shared
 * VideoCallRenderer. The call callbacks move stateLiveData through CONNECTING, CONVERSATION and
 * NORMAL. On connect the fragment plays a reveal animation, starts the presenter timer and sends
 * VIP-chat capability over XMPP; the peer's VIP request, accept or reject then arrives in
 * onVipCall and can switch the call into VIP charging. setMainView decides which container holds
 * the local and remote renderers, and the four panel listeners slide and fade the overlay.
 * onDestroy and endVideoChat undo the registrations.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.AbstractBeautyBinding;
import app.databinding.ConnectingBinding;
import app.databinding.ImageFrameBinding;
import app.databinding.LiveRoomBinding;
import app.databinding.SwitchSettingBinding;
import app.databinding.ButtonDialogBinding;

import app.common.AppHelper;
import app.common.BitmapPreviewCallback;
import app.common.BitmapViewTarget;
import app.common.CallState;
import app.common.CameraSwitchListener;
import app.common.ChatDialogs;
import app.common.ImageFilter;
import app.common.ResultCallback;
import app.common.StatusListener;
import app.common.VideoCallRenderer;
import app.common.VipChatRejectedOkListener;

import ui.gift.ApiExecutor;
import ui.gift.GiftAdapterRegistry;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.AnchorFilter;
import com.galtavik.happy.module.dialog.ReportDialogFragment;
import com.galtavik.happy.module.home.CallRecordManager;
import com.galtavik.happy.module.live.present.BaseLivePresenter;
import com.galtavik.happy.module.live.present.BeautyListCallback;
import com.galtavik.happy.module.live.present.CameraLoadMapper;
import com.galtavik.happy.module.live.present.ErrorPrinter;
import com.galtavik.happy.module.live.present.ThreadSaver;
import com.galtavik.happy.module.live.present.MainInfoCallback;
import com.galtavik.happy.module.live.present.MirrorCallback;
import com.galtavik.happy.module.live.present.ProfileConsumer;
import com.galtavik.happy.module.live.view.AbsWidgetView;
import com.galtavik.happy.module.notify.NotifyAction;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.ui.widgets.BackPressHandler;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.SwitchBox;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.Callback;
import com.galtavik.happy.utility.DelayedRunnable;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.PreDrawListener;
import com.galtavik.happy.utility.RevealListener;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimations;

import account.AccountHelper;
import account.MainInfoListener;
import account.SessionManager;

import presenter.EntryManager;
import registry.AppRegistry;
import model.types.EntryType;
import app.listeners.ViewCallback;
import app.analytics.AnalyticsEvents;
import com.galtavik.happy.module.api.ApiHelper;
import app.prefs.ConfigPreferences;
import image.ImageLoader;
import app.items.ChatItemView;
import com.galtavik.happy.utility.Logger;
import app.chat.message.MessageItem;
import app.chat.message2.MessageSenderFactory;
import app.params.EventParams;
import prefs.AppPreferences;
import download.CallNotifier;
import download.DownloadListener;
import reveal.RevealViewGroup;
import rtc.RtcClient;

import java.util.HashMap;
import java.util.Set;

import org.webrtc.CameraVideoCapturer;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;

/**
 * The fragment registers itself as a renderer, first-frame, main-info and call-record listener.
 * onDestroy removes each of these registrations, and endVideoChat also removes the renderer one
 * for calls restored in CALL or RING state.
 */
public abstract class VideoChatFragment2 extends WebRtcCallFragment
        implements BackPressHandler, View.OnClickListener, ImageFilter.FrameCallback,
                   ChatItemView, RtcClient.FirstFrameListener, CompoundButton.OnCheckedChangeListener,
                   MainInfoListener, CallRecordManager.CallEventListener {

    public static final int   defaultStatus = 0;
    /**
     * Set from SystemClock.elapsedRealtime in onActivityCreated, so it counts monotonic time since
     * the fragment was set up. reportCallMonitor measures against the inherited callStartTime, not
     * this field.
     */
    public long               callStartTime2;
    /**
     * Holds the chat messages shown over the video; setSender appends to its items list and
     * scrolls to the new last row.
     */
    public GiftAdapterRegistry messageAdapter;
    /**
     * The three VIP dialogs are created once and cached, and onVipCall dismisses whichever ones
     * the new status makes stale.
     */
    public AlertDialog        mainDialog;
    public ImageFrameBinding  emojiBinding;
    /**
     * Taken from the arguments through AppHelper.getSourceFromBundle and sent as the "source"
     * value in every VIP-chat analytics event.
     */
    public String             sourceTag;
    public BaseLivePresenter  presenter;
    public LiveRoomBinding    binding;
    /**
     * Built on first use by getVideoHistory and reused for the rest of the call.
     */
    public VideoHistoryInfo   videoHistory;
    /**
     * Set only when the host activity implements StatusListener and cleared in onDetach, so every
     * use is guarded by a null check.
     */
    public StatusListener     hostListener;
    /**
     * Starts as the default ripple colour and is replaced by the nonzero colour taken from the
     * peer's avatar bitmap; onCallConnected applies it to the ripple view.
     */
    public Integer            rippleColor;
    public SharedPreferences  prefs;
    /**
     * Makes sure VIP exchange info is sent at most once per fragment. onCallConnected sets it from
     * whether VIP chat is enabled at connect time, and onMainInfo sends the info later if it was
     * still false.
     */
    public boolean            vipExchangeSent;
    public AlertDialog        askDialog;
    public AlertDialog        rejectDialog;
    /**
     * Reported as "is_requester" when VIP charging starts and reset to false once the peer accepts
     * or rejects.
     */
    public boolean            vipRequestPending;
    /**
     * Holds the peer's last reported VIP support from onVipCallInfo, so onMainInfo can show the
     * VIP entry if local support only turns on later.
     */
    public boolean            peerSupportsVip;
    public String             pendingJid;
    /**
     * targetX is one bottom-layout width off screen from originX, to the right in RTL and to the
     * left otherwise. Both are computed in onCallConnected and used as the endpoints of
     * animateAvatarX.
     */
    public int                targetX;
    public int                originX;
    /**
     * Mirrors the persisted "video_gift_guide_has_show" flag so the first gift tap writes it only
     * once.
     */
    public boolean            giftGuideShown;
    public ReportDialogFragment reportDialog;
    /**
     * Sid of the call as it stood at the end of onCallConnected.
     */
    public String             lastSid;
    /**
     * storyId and step come from the "story_id" and "step" arguments when arguments exist.
     */
    public String             storyId;
    public int                step;
    public boolean            stateFlag;
    /**
     * Current video layout mode. Tapping the video widget flips it, and true puts the local
     * renderer in lineView and the remote one in videoLayout.
     */
    public boolean            vipModeOn = false;
    // Which side the remote video takes when blur replaces it (see setRemoteVideoVisible).
    public boolean            localVideoFirst;
    /**
     * Becomes true only in onCallConnected. It gates the widget toggle, the continue-call
     * notification in onStop and the account refresh in endVideoChat.
     */
    public boolean            callConnected = false;
    public final Logger       logger = new Logger("LBE_D");
    /**
     * Wall-clock time in ms of the last monitor report. Starting at 0 means the first interval
     * comparison is always satisfied.
     */
    public long               lastMonitorTime = 0L;
    /**
     * When true and the session role is 2 or 3, onCallConnected does not send VIP exchange info.
     */
    public boolean            anchorMode = false;
    /**
     * -1 when the "price" argument is missing; onCreateView copies it and vipPrice into the
     * presenter's unit price.
     */
    public int                videoPrice = -1;
    /**
     * Sent as the VIP price in the unit price and in the ask dialog.
     */
    public int                vipPrice = 100;

    @Override
    public final boolean isEventConsumed() {
        return true;
    }

    /**
     * Subclass hook that runs in onCreateView before the blur text and blur switch are made
     * visible.
     */
    public abstract void initLayoutState();

    /**
     * Parameters passed to the chat entry shown over the root view once the call connects.
     */
    public abstract ViewCallback getAdEntryParams();

    /**
     * Must return a View visibility constant; it is applied to the top bar action.
     */
    public abstract int getTopBarVisibility();

    /**
     * An empty or null result skips the blurred header background.
     */
    public abstract String getBackgroundImageUrl(UserProfile profile);

    /**
     * String resource shown in the gift guide text until the guide has been seen.
     */
    public abstract int getGiftGuideTextRes();

    /**
     * Runs just before the gift button is forced visible.
     */
    public abstract void initDecorViews();

    /**
     * Called while each VIP dialog is being built.
     */
    public abstract String getSessionTag();

    /**
     * Factory for the presenter. initPresenter stores its result in presenter and registers it
     * with CallNotifier and SessionManager.
     */
    public abstract BaseLivePresenter createPresenter();

    /**
     * Must return a View visibility constant for the VIP tip view.
     */
    public abstract int getVipTipVisibility();

    public abstract ChatDialogs.InviteType createRejectDialogCallback();

    /**
     * Picks the invite type of the ask dialog shown when the peer requests VIP chat.
     */
    public abstract ChatDialogs.InviteType createAskDialogCallback();

    /**
     * Gives the blur switch its initial checked state in bindBlurSwitch.
     */
    public abstract boolean isBlurEnabled();

    // Drops the finished gift animation and starts the next queued one, if any.
    public static boolean playNextGift(VideoChatFragment2 fragment) {
        // The head of propQueue is the animation that just finished. Polling it first means the
        // empty check looks at what is still waiting; for example, with queue [A, B] A is removed
        // and B is shown. When nothing is left, the gift layout is hidden and its drawable
        // cleared, so the last frame does not linger, and the method returns false.
        fragment.presenter.propQueue.poll();
        boolean played;
        if (fragment.presenter.propQueue.isEmpty()) {
            fragment.binding.giftAnimLayout.setVisibility(View.GONE);
            fragment.binding.giftAnimImage.setImageDrawable(null);
            played = false;
        } else {
            played = fragment.presenter.showNextProp(true);
        }
        return played;
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Any other host still works, but without connect, start and finish notifications.
        if (context instanceof StatusListener) {
            hostListener = (StatusListener) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // presenter is already set by initPresenter from onCreateView, which runs before this
        // callback, so the target jid can be copied straight in.
        this.presenter.targetJid = contactId;
        if (!TextUtils.isEmpty(contactId)) { // a match screen has its peer only once matched
            // Loads the stored messages for the peer on the io scheduler and hands them to
            // ThreadSaver on the main thread; ErrorPrinter only prints failures.
            MessageSenderFactory.createLoader(contactId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ThreadSaver(presenter), new ErrorPrinter());
        }
        VideoCallRenderer instance = VideoCallRenderer.instance;
        // The renderer's listener set is locked on itself here, in onDestroy and in endVideoChat,
        // while firstFrameListeners is changed without a lock.
        synchronized (instance.listeners) {
            instance.listeners.add(this);
        }
        instance.firstFrameListeners.add(this);
        this.callStartTime2 = SystemClock.elapsedRealtime();
        this.prefs = AppPreferences.instance.getPreferences();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The binding has to exist before the subclass hooks, listeners and panel callbacks run,
        // because all of them read its views.
        binding = (LiveRoomBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_live,
                container, false);
        if (getArguments() != null) {
            storyId = getArguments().getString("story_id");
            step = getArguments().getInt("step");
        }
        binding.setFragment(this);
        // Each subclass hook runs before its view is made VISIBLE. Any visibility a hook sets on
        // the blur text, the blur switch or the gift button is therefore overridden.
        View blurTextView = binding.blurText;
        initLayoutState();
        blurTextView.setVisibility(View.VISIBLE);
        View switchView = binding.switchBox;
        initLayoutState();
        switchView.setVisibility(View.VISIBLE);
        View giftView = binding.giftButton;
        initDecorViews();
        giftView.setVisibility(View.VISIBLE);
        binding.topBarAction.setVisibility(getTopBarVisibility());
        binding.vipTipView.setVisibility(getVipTipVisibility());
        // The gift guide stays visible until the first gift tap stores this flag.
        giftGuideShown = ConfigPreferences.getInstance().readBoolean("video_gift_guide_has_show");
        binding.giftGuideText.setVisibility(giftGuideShown ? View.GONE : View.VISIBLE);
        binding.giftGuideText.setText(getGiftGuideTextRes());
        binding.messageList.setLayoutManager(
                UIHelper.getStackEndSpeedyLinearLayoutManager(getActivity()));
        // Six dp converted to pixels, used as both spacings between message rows.
        int spacing = DeviceUtils.dp2px(getActivity(), 6);
        binding.messageList.addItemDecoration(new SpacingItemDecoration(spacing, spacing));
        messageAdapter = new GiftAdapterRegistry();
        binding.messageList.setAdapter(messageAdapter);
        this.sourceTag = AppHelper.getSourceFromBundle(getArguments());
        // The call state comes from the "EXTRA_CONVER_STATE" argument. CALL marks the fragment as
        // wasDestroyed and RING as isRestoring; endVideoChat reads both, and getVideoHistory uses
        // wasDestroyed to choose video type 2.
        stateLiveData.setValue((CallState) getArguments().getSerializable("EXTRA_CONVER_STATE"));
        wasDestroyed = stateLiveData.getValue() == CallState.CALL;
        isRestoring = stateLiveData.getValue() == CallState.RING;
        rippleColor = getResources().getColor(R.color.ripple_color_default);
        if (getArguments() != null) {
            // Writes the prices into the unit price of a presenter from createPresenter, and only
            // when that unit price is not null. Without a "price" argument the video price is -1
            // and the VIP price 100.
            this.videoPrice = getArguments().getInt("price", -1);
            BaseLivePresenter createPresenter = createPresenter();
            int price = this.videoPrice;
            int vipPrice = this.vipPrice;
            VCProto.UnitPrice unitPrice = createPresenter.unitPrice;
            if (unitPrice != null) {
                unitPrice.vipChatPrice = vipPrice;
                unitPrice.videoChatPrice = price;
            }
        }
        // initPresenter must run before bindClickListeners, which passes this.presenter into the
        // input, emoji and sticker views.
        setupBlurToggle();
        initPresenter();
        bindClickListeners();
        BaseLivePresenter presenter = this.presenter;
        Set pendingIds = presenter.pendingIds;
        // Turns a one-item stream of the "selected_beauty_index" key into camera beauty data
        // through CameraLoadMapper and delivers it to BeautyListCallback. The subscription is kept
        // in the presenter's pendingIds.
        Observable beautyIndex = Observable.just("selected_beauty_index");
        CameraLoadMapper mapper = new CameraLoadMapper();
        pendingIds.add(ApiExecutor.subscribe(new ObservableMap<>(beautyIndex, mapper),
                new BeautyListCallback(presenter), new qf.a_2()));
        // The main account info is fetched asynchronously and goes to the presenter through
        // MainInfoCallback.
        SessionManager.getInstance().getMainInfoAsync(new MainInfoCallback(presenter));
        // Returns the binding's root view as the fragment view.
        return binding.d;
    }

    @Override
    public void onUserProfileLoaded(UserProfile profile) {
        if (profile != null && !(this instanceof SwappableCallFragment)) {
            // Asks the server for the full profile of this jid, except in SwappableCallFragment
            // instances.
            loadUserInfo(profile.getJId());
        }
        // A null profile clears the name rather than leaving a stale one.
        binding.headerBinding.nameText.setText(profile == null ? "" : profile.getName());
        RoundedImageView avatarView = binding.userAvatar;
        if (profile != null && !TextUtils.isEmpty(profile.getAvatarUrl())) {
            ((RequestBuilder) Glide.with(avatarView).load(profile.getAvatarUrl())
                    .placeholder(R.drawable.ic_empty_conversation)).into(avatarView);
        }
        FragmentActivity activity = getActivity();
        String backgroundUrl = getBackgroundImageUrl(profile);
        ImageView backgroundImage = binding.headerBinding.backgroundImage;
        if (!TextUtils.isEmpty(backgroundUrl)) {
            // The background image loads with blur radius 8 into a BitmapViewTarget on the header
            // background.
            ImageLoader.loadBlur(activity, backgroundUrl, 8,
                    new BitmapViewTarget(activity, backgroundImage));
        }
        FragmentActivity colorActivity = getActivity();
        String avatarUrl;
        if (profile == null) {
            avatarUrl = null;
        } else {
            avatarUrl = profile.getAvatarUrl();
        }
        // Nonzero colours replace rippleColor; null or 0 leaves the default. With no avatar URL
        // the callback gets 0 directly, so rippleColor keeps its default.
        Callback<Integer> colorCallback = new Callback<Integer>() {
            @Override
            public final void onResult(Integer color) {
                if (color != null && color.intValue() != 0) {
                    VideoChatFragment2.this.rippleColor = color;
                }
            }
        };
        if (TextUtils.isEmpty(avatarUrl)) {
            colorCallback.onResult(0);
        } else {
            ImageLoader.loadBitmap(colorActivity, avatarUrl,
                    new BitmapPreviewCallback(colorCallback));
        }
        // The country row stays hidden unless the profile has a country code; the code gives both
        // the country name text and the flag resource.
        if (profile != null && !TextUtils.isEmpty(profile.getCountryCode())) {
            binding.headerBinding.countryLayout.setVisibility(View.VISIBLE);
            binding.headerBinding.countryText.setText(
                    androidx.appcompat.app.g0_2.j(profile.getCountryCode()));
            binding.headerBinding.countryFlag.setImageResource(
                    androidx.activity.n_2.E(profile.getCountryCode()));
        }
    }

    @Override
    public void onCallPrepared() {
        // reconnectTime is wall-clock time in ms taken as the call enters CONNECTING.
        stateLiveData.setValue(CallState.CONNECTING);
        reconnectTime = System.currentTimeMillis();
        if (hostListener != null) {
            hostListener.onCallConnecting();
        }
    }

    @Override
    public void onCallConnected() {
        logger.getClass();
        // callConnected and isReady are set before the UI changes, so any later code in this
        // method, and onStop, sees the call as live.
        callConnected = true;
        isReady = true;
        stage = "call_connected";
        stateLiveData.setValue(CallState.CONVERSATION);
        // Re-applies the current mode so the renderers are attached to their containers for the
        // conversation.
        setMainView(vipModeOn);
        ViewAnimations.animateGone(binding.durationText, true);
        binding.durationText.setVisibility(View.VISIBLE);
        if (hostListener != null) {
            hostListener.onCallStarted();
        }
        // getVideoHistory builds the record if needed, so the start time is always stored on an
        // existing record.
        if (getVideoHistory() != null) {
            getVideoHistory().setVideoStartTime(System.currentTimeMillis());
        }
        presenter.startTimer();
        binding.rippleView.setRippleColor(rippleColor);
        binding.rippleView.initView();
        // Parks the bottom layout off screen by its own width. For example, with x 0 and width
        // 300, LTR gives targetX -300 and RTL gives 300. animateAvatarX slides between these two
        // points later.
        int width = binding.bottomLayout.getWidth();
        originX = (int) binding.bottomLayout.getX();
        targetX = DeviceUtils.isRtl()
                ? (originX + width)
                : (originX - width);
        binding.bottomLayout.setX(targetX);
        final FragmentActivity activity = getActivity();
        final LiveRoomBinding pa_ = binding;
        // The reveal animation runs only while the activity is alive.
        if (AppHelper.isActivityAlive(activity)) {
            int[] iArr = new int[2];
            pa_.userAvatar.getLocationInWindow(iArr);
            // Final translation Y of the ripple: 40% of the screen height minus half the ripple
            // height, rounded. For example, a 2000 px screen and a 200 px ripple give 800 - 100 =
            // 700.
            final int screenHeight = UIHelper.getScreenHeight(0.4f)
                    - (int) ((MiApp.instance.getResources().getDimensionPixelSize(
                                    R.dimen.avatar_ripple_height) / 2)
                            + 0.5d);
            // The reveal centre is the avatar's horizontal centre in window coordinates, at 40% of
            // the screen height.
            final int i = (int) ((pa_.userAvatar.getWidth() / 2) + 0.5d + iArr[0]);
            final int i2 = UIHelper.getScreenHeight(0.4f);
            ConnectingBinding connectingBinding = pa_.headerBinding;
            // Fades the connecting header from 1 to 0.8 to 0 over 600 ms.
            ObjectAnimator alphaAnimator = ViewAnimations.alphaAnimator(connectingBinding.d, 600,
                    new AccelerateDecelerateInterpolator(), 1F, 0.8F, 0F);
            // The circle shrinks from a radius of the full screen height to 60 dp, so the reveal
            // closes in on the avatar point.
            float screenHeight2 = UIHelper.getScreenHeight();
            float d = DeviceUtils.dpToPxF(MiApp.instance, 60.0f);
            View revealView = connectingBinding.revealView;
            // The reveal view must sit in a RevealViewGroup; otherwise this throws
            // IllegalArgumentException.
            if (revealView.getParent() instanceof RevealViewGroup) {
                ((RevealViewGroup) revealView.getParent()).getViewRevealManager();
                Animator createCircularReveal =
                        ViewAnimationUtils.createCircularReveal(revealView, i, i2,
                                screenHeight2, d);
                AccelerateDecelerateInterpolator accelerateDecelerateInterpolator =
                        new AccelerateDecelerateInterpolator();
                View view = pa_.rippleView;
                ObjectAnimator translationAnimator = ViewAnimations.translationYAnimator(view, 600,
                        accelerateDecelerateInterpolator,
                        view.getTranslationY(), screenHeight);
                // RevealListener gets the binding so it can change the views when the reveal ends.
                RevealListener listener = new RevealListener(pa_);
                createCircularReveal.addListener(listener);
                createCircularReveal.setDuration(600);
                // The reveal, the header fade and the ripple translation share the same 600 ms and
                // start together.
                ViewAnimations.playTogether(createCircularReveal, alphaAnimator,
                        translationAnimator).start();
            } else {
                throw new IllegalArgumentException(
                        "Parent must be instance of RevealViewGroup");
            }
        }
        AppHelper.stopPlayback();
        // When the stored report-monitor status is "on", the query report-monitor request is sent
        // once at connect time; results go to a b_2 consumer and errors to an a_2 handler.
        String string = prefs.getString("report_monitor_status", "off");
        if ("on".equals(string)) {
            qf.a_2 errorHandler = new qf.a_2();
            ApiExecutor.subscribeWithAction(
                    androidx.activity.n_2.N().getQueryReportMonitorIQ().toObservable(),
                    new qf.b_2<>(), errorHandler, () -> {
                    });
        }
        // vipExchangeSent records whether VIP chat was enabled at connect time. It is set even
        // when the anchor-role check suppresses the send, and in that case onMainInfo does not
        // send it later either.
        boolean isVipChatEnabled = AppHelper.isVipChatEnabled();
        vipExchangeSent = isVipChatEnabled;
        boolean z = anchorMode && (SessionManager.getInstance().getRole() == 2
                                         || SessionManager.getInstance().getRole() == 3);
        if (isVipChatEnabled && !z) {
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
        }
        // The chat entry is shown over the root view only when an entry manager exists and its
        // chat entry has content.
        EntryManager entryManager = AppRegistry.entryManager;
        if (entryManager != null) {
            EntryType entryType = EntryType.ENTRY_TYPE_CHAT;
            if (entryManager.getEntry(entryType) != null
                    && AppRegistry.entryManager.getEntry(entryType).hasContent()
                    && (ViewGroup) binding.d != null) {
                AppRegistry.entryManager.getEntry(entryType).show((ViewGroup) binding.d,
                        null, getAdEntryParams());
            }
        }
        // Stored after everything else, so it is the sid as it stands once connection handling has
        // finished.
        lastSid = getCallSid();
    }

    @Override
    public void onCallEnded(String str) {
        // The host hears about the end before endVideoChat may finish its activity.
        if (hostListener != null) {
            hostListener.onCallFinished();
        }
        endVideoChat();
    }

    @Override
    public void setSender(MessageItem item) {
        // Rows are only ever added at the end, so the inserted position is the new count minus
        // one.
        messageAdapter.items.add(item);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        binding.messageList.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Needs presenter to be non-null. It also registers the fragment with SessionManager and
     * CallRecordManager, and onDestroy removes both.
     */
    public void bindClickListeners() {
        binding.giftButton.setOnClickListener(this);
        binding.emojiButton.setOnClickListener(this);
        binding.reportButton.setOnClickListener(this);
        binding.stickerButton.setOnClickListener(this);
        binding.messageButton.setOnClickListener(this);
        binding.cameraSwitchButton.setOnClickListener(this);
        binding.inputView.setInputTextEventsListener(this.presenter);
        // Each panel reports its visibility changes to its own listener below, which moves the
        // overlay to fit that panel.
        binding.emojisView.setOnVisionChangeListener(this.emojiPanelListener);
        binding.inputView.setOnVisionChangeListener(this.messagePanelListener);
        binding.videoLayout.setOnClickListener(this);
        binding.emojisView.setOnItemClickListener(this.presenter.emojiClickListener);
        binding.emojisView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setOnVisionChangeListener(this.giftPanelListener);
        binding.giftsView.isVideoView(true);
        binding.stickerView.setGraduatedChangedListener(this.presenter);
        binding.stickerView.setOnVisionChangeListener(this.stickerPanelListener);
        SessionManager.getInstance().addMainInfoListener(this);
        CallRecordManager.getInstance().addListener(this);
    }

    public final void loadUserInfo(String jid) {
        // Does nothing before the presenter exists or when the jid is empty. Otherwise it queries
        // the user on io and passes the result to ProfileConsumer on the main thread.
        if (presenter != null && !TextUtils.isEmpty(jid)) {
            BaseLivePresenter livePresenter = presenter;
            Observable request = ApiHelper.queryUser(jid).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            Observable single = request.observeOn(mainScheduler);
            ProfileConsumer onSuccess = new ProfileConsumer(livePresenter);
            ErrorPrinter onError = new ErrorPrinter();
            single.subscribe(onSuccess, onError);
        }
    }

    public void initPresenter() {
        // Replaces any earlier presenter reference with a new one from the subclass factory.
        BaseLivePresenter createPresenter2 = createPresenter();
        this.presenter = createPresenter2;
        CallNotifier androidVideoNotifier = CallNotifier.getInstance();
        DownloadListener propListener = createPresenter2.propListener;
        androidVideoNotifier.getClass();
        // The presenter's prop download listener is added to CallNotifier's static list under the
        // class lock, and only when the presenter has one.
        if (propListener != null) {
            synchronized (CallNotifier.class) {
                CallNotifier.listeners.add(propListener);
            }
        }
        // The presenter also listens for account changes through SessionManager.
        SessionManager.getInstance().addAccountListener(createPresenter2);
    }

    /**
     * Overridable step called from onCreateView; by default it only wires the blur switch.
     */
    public void setupBlurToggle() {
        bindBlurSwitch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveRoomBinding liveRoomBinding = binding;
        // The panel views are torn down only when the view was inflated.
        if (liveRoomBinding != null) {
            liveRoomBinding.inputView.destroy();
            binding.giftsView.destroy();
            binding.stickerView.destroy();
            binding.floatLayout.stopFloat();
        }
        if (this.presenter != null) {
            this.presenter.release();
        }
        VideoCallRenderer instance = VideoCallRenderer.instance;
        // The shared local renderer is detached from its current parent before release, so its
        // view is not left in this fragment's layout.
        if (instance.localRenderer != null) {
            if (instance.localRenderer.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) instance.localRenderer.getParent();
                View headView = instance.localRenderer;
                viewGroup.removeView(headView);
            }
            instance.release();
        }
        instance.firstFrameListeners.remove(this);
        synchronized (instance.listeners) {
            instance.listeners.remove(this);
        }
        SessionManager.getInstance().removeMainInfoListener(this);
        UIHelper.fixInputMethodManagerLeak(getActivity());
        CallRecordManager.getInstance().listeners.remove(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        hostListener = null;
    }

    /**
     * Default for subclasses: no custom event is handled.
     */
    public boolean handleCustomEvent(int i, String str) {
        return false;
    }

    @Override
    public void onFirstFrameRendered() {
        // Hiding the ripple is posted to the main thread because first-frame notices come from the
        // renderer; the float animation starts in the same step.
        AppHelper.postToMainThread(new HideRippleRunnable(this));
        binding.floatLayout.startFloat();
    }

    @Override
    public final void onCallTerminate(String str, long j, String str2, String str3, long j2) {
        super.onCallTerminate(str, j, str2, str3, j2);
    }

    public final void onRtcConnected(String str) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hidden fragments do not rebuild the video layout when started.
        if (!isHidden()) {
            setMainView(vipModeOn);
        }
        // No presenter.resume() here: the remaining-time check (TimedPresent.onReset) starts with
        // the call's timer once connected; run while ringing, it ended a low-balance call at once.
        NotifyManager instance = NotifyManager.getInstance();
        String string = NotifyAction.VIDEO_CHAT_CONTINUE.toString();
        instance.getClass();
        // The continue-call notification uses the hash code of the VIDEO_CHAT_CONTINUE name as its
        // id; any exception while cancelling it is only printed.
        int hashCode = string.hashCode();
        try {
            NotificationManager notificationManager = NotifyManager.getNotificationManager();
            if (notificationManager != null) {
                notificationManager.cancel(hashCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A continue-call notification is posted only for a connected call with a known remote
        // user, and only when both the name and the jid are non-empty.
        if (callConnected && remoteUser != null) {
            NotifyManager instance = NotifyManager.getInstance();
            String name = remoteUser.getName();
            String jid = contactId;
            instance.getClass();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(jid)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("notify_title", name);
                map.put("notify_caller", jid);
                map.put("notify_context", MiApp.instance.getResources()
                        .getString(R.string.notification_video_chat_desc));
                map.put("notify_action", NotifyAction.VIDEO_CHAT_CONTINUE.toString());
                NotifyManager.showNotification(map,
                        BitmapFactory.decodeResource(MiApp.instance.getResources(),
                                R.mipmap.ic_launcher),
                        false, "com.galtavik.happy");
            }
        }
        // Playback is stopped whether or not a notification was posted.
        AppHelper.stopPlayback();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_widget:
                // Before the call connects, tapping the video widget does nothing.
                if (!callConnected) return;
                this.vipModeOn = !this.vipModeOn;
                setMainView(this.vipModeOn);
                return;
            case R.id.iv_camera_switch: {
                BaseLivePresenter liveVideoPresenter = this.presenter;
                // getAndSet makes the check and the claim a single step, so a tap made while
                // isBusy is already true returns at once.
                if (liveVideoPresenter.isBusy.getAndSet(true)) return;
                VideoCallRenderer renderer = VideoCallRenderer.instance;
                MirrorCallback callback = new MirrorCallback(liveVideoPresenter);
                CameraVideoCapturer capturer = VideoCallRenderer.videoCapturer;
                // Without an open capturer, or while renderer.started shows a switch in progress,
                // MirrorCallback gets a failure instead of a second switch.
                if (capturer == null) {
                    callback.onFailure(
                            new Exception("No camera is open so far, so cannot switch the camera"));
                    return;
                }
                if (renderer.started) {
                    callback.onFailure(new Exception("Camera is switching."));
                    return;
                }
                // started is set before switchCamera, so a tap during the switch takes the "Camera
                // is switching." path.
                renderer.started = true;
                capturer.switchCamera(new CameraSwitchListener(renderer, callback));
                return;
            }
            case R.id.sb_blur:
            case R.id.tv_blur:
                // Flipping the switch fires the checked-change listener that bindBlurSwitch
                // attached, just as a direct tap on the switch would.
                SwitchBox switchBox = binding.switchBox;
                switchBox.setChecked(!switchBox.isChecked());
                return;
            case R.id.iv_emoji:
                binding.emojisView.showView();
                return;
            case R.id.iv_gift:
                // The guide flag is written to preferences only on the first gift tap.
                if (!giftGuideShown) {
                    giftGuideShown = true;
                    ConfigPreferences.getInstance().putBoolean("video_gift_guide_has_show", true);
                }
                binding.giftsView.showView();
                EventParams b2 = AnalyticsEvents.newCommonParams();
                // "is_user" is the opposite of the anchor role.
                b2.put("is_user", String.valueOf(!AppHelper.isAnchorRole()));
                AnalyticsEvents.sendEvent("event_video_chat_click_gift_menu", b2);
                return;
            case R.id.iv_message:
                binding.inputView.showView();
                return;
            case R.id.iv_report:
                // When the peer is blocked, showIfBlocked handles it and no report dialog opens.
                // Otherwise contactId is refreshed from the presenter before the dialog is built.
                if (!AnchorFilter.showIfBlocked(this.contactId)) {
                    this.contactId = this.presenter.targetJid;
                    this.reportDialog = ReportDialogFragment.newInstance(contactId,
                            "star_video");
                    this.reportDialog.show(getChildFragmentManager(), "ReportFragment");
                    return;
                }
                return;
            case R.id.iv_sticker:
                // Stickers stay unavailable while the "blur_switcher" preference is on; a toast
                // explains this instead.
                if (ConfigPreferences.getInstance().readBoolean("blur_switcher")) {
                    LBEToast.makeText(getActivity(), R.string.close_blur_tip, 0)
                            .show();
                    return;
                } else {
                    binding.stickerView.showView();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    }

    @Override
    public void reportCallMonitor() {
        // Monitor reports happen only during CONVERSATION and only when either the stored status
        // or the main config status is "on".
        if (stateLiveData.getValue() != CallState.CONVERSATION) return;
        String string = prefs.getString("report_monitor_status", "off");
        if ("on".equals(string)
                || "on".equals(ConfigPreferences.getInstance().readString("main_monitor_status"))) {
            int firstFrameVal, intervalVal;
            // The main config values take priority. Otherwise the stored text is parsed, and 10 or
            // 30 seconds is used when it is not a number.
            if ("on".equals(ConfigPreferences.getInstance().readString("main_monitor_status"))) {
                firstFrameVal = ConfigPreferences.getInstance().readInt("main_monitor_firstframe");
                intervalVal = ConfigPreferences.getInstance().readInt("main_monitor_interval");
            } else {
                try {
                    firstFrameVal = Integer.valueOf(prefs.getString("report_monitor_interval",
                            "10"));
                } catch (Exception e) {
                    e.printStackTrace();
                    firstFrameVal = 10;
                }
                try {
                    intervalVal = Integer.valueOf(prefs.getString("report_monitor_interval", "30"));
                } catch (Exception e) {
                    e.printStackTrace();
                    intervalVal = 30;
                }
            }
            // isConnecting records whether the first report has gone out. After that, reports
            // repeat once more than intervalVal seconds have passed since lastMonitorTime; with
            // 30, that is strictly over 30000 ms.
            if (this.isConnecting
                    && System.currentTimeMillis() - lastMonitorTime > (intervalVal * 1000)) {
                if (remoteUser != null) {
                    String str = "";
                    System.currentTimeMillis();
                    try {
                        // A missing main info or client IP leaves the IP empty rather than
                        // skipping the report.
                        str = SessionManager.getInstance().getMainInfo().clientIp;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    VideoCallRenderer.instance.reportMonitor(remoteUser.getEntityID(),
                            str, isVipChat ? "vip chat" : null);
                    lastMonitorTime = System.currentTimeMillis();
                }
            }
            // The first report waits until firstFrameVal seconds after callStartTime. For example,
            // with 10 it fires on the first call at or past 10000 ms, and later ones go through
            // the interval branch.
            if (!this.isConnecting
                    && System.currentTimeMillis() - callStartTime >= (firstFrameVal * 1000)) {
                if (remoteUser != null) {
                    String str = "";
                    System.currentTimeMillis();
                    // isConnecting is set before reporting, so a failed first report is not
                    // retried by this branch.
                    this.isConnecting = true;
                    try {
                        str = SessionManager.getInstance().getMainInfo().clientIp;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    try {
                        VideoCallRenderer.instance.reportMonitor(remoteUser.getEntityID(),
                                str, isVipChat ? "vip chat" : null);
                        lastMonitorTime = System.currentTimeMillis();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            }
        }
    }

    public void respondToVipChat(Boolean accepted) {
        // accepted is unboxed, so it must not be null. Charging starts locally before the reply
        // goes to the peer.
        if (accepted) startVipCharge();
        XMPPCallManager sharedXMPP = XMPPCallManager.shared();
        sharedXMPP.responseVipChat(getCallSid(), accepted);
    }

    public final void slideBackThen(Callback<Void> listener) {
        // Only when the bottom layout sits at originX does it slide out to targetX before the
        // listener runs. In any other position the listener, if given, runs at once.
        if (binding.bottomLayout.getX() == originX) {
            animateAvatarX(listener, true);
        } else if (listener != null) {
            listener.onResult(null);
        }
    }

    public final String getCallSid() {
        // Gives "" when there is no call, which isCurrentCall never matches.
        return call != null ? call.getSid() : "";
    }

    public final void swapVideoPreview(final String str) {
        // When the preview is showing, it first slides out and ShowAfterCallback takes over with
        // the URL. Otherwise the image loads at once and the layout slides back in.
        if (binding.bottomLayout.getX() == originX) {
            slideBackThen(new ShowAfterCallback(this, str));
        } else {
            ImageLoader.loadImage(binding.avatarImage, str);
            animateAvatarX(null, false);
        }
    }

    /**
     * true animates from originX to targetX (slide out), false from targetX to originX.
     * SlideAlphaListener applies each frame, and AnimationEndCallback passes the end to listener,
     * which may be null.
     */
    public final void animateAvatarX(Callback listener, boolean z) {
        int i;
        int i_2;
        if (z) {
            i = originX;
        } else {
            i = targetX;
        }
        if (z) {
            i_2 = targetX;
        } else {
            i_2 = originX;
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(i, i_2);
        ofInt.addUpdateListener(new SlideAlphaListener(this));
        ofInt.addListener(new AnimationEndCallback(listener));
        ofInt.setDuration(500L);
        ofInt.start();
    }

    public final boolean isCurrentCall(String str) {
        // False with no call or an empty sid, so callbacks without a current call never act.
        return call != null
                && !TextUtils.isEmpty(call.getSid())
                && TextUtils.equals(call.getSid(), str);
    }

    @Override
    public final void onVipCallInfo(String str, boolean z) {
        // Stored before the checks, so onMainInfo can use it even when VIP chat is not enabled
        // yet.
        peerSupportsVip = z;
        String jid = contactId;
        String sourceValue = sourceTag;
        boolean supported = AppHelper.isVipChatEnabled();
        EventParams params = com.google.android.gms.measurement.internal.a_2.c("source",
                sourceValue, "target_jid", jid);
        params.put("is_target_support", String.valueOf(z));
        params.put("is_support", String.valueOf(supported));
        AnalyticsEvents.sendEvent("event_vip_chat_support_check", params);
        // The VIP entry image is shown only if VIP is enabled on this side, the peer supports it
        // and the sid is the current call's; the UI work is posted to the main thread.
        if (AppHelper.isVipChatEnabled() && z && isCurrentCall(str)) {
            AppHelper.postToMainThread(new Runnable() {

                @Override
                public final void run() {
                    int i = defaultStatus;
                    AnalyticsEvents.trackSourceTargetEvent("event_vip_chat_show",
                            contactId, sourceTag);
                    ViewAnimations.animateImageVisibility(binding.backImage, true);
                }
            });
        }
    }

    @Override
    public final void onVipCall(final String str, final Call.VipCallStatus vipCallStatus) {
        // Status changes for other calls, or any status while VIP chat is disabled, are ignored;
        // the handling runs on the main thread.
        if (AppHelper.isVipChatEnabled() && vipCallStatus != null && isCurrentCall(str)) {
            AppHelper.postToMainThread(new Runnable() {

                @Override
                public final void run() {
                    switch (vipCallStatus) {
                        case ACCEPT:
                            // Accepting closes all three dialogs and starts charging;
                            // vipRequestPending is cleared after startVipCharge has reported it.
                            AppHelper.dismissDialogs(mainDialog, rejectDialog, askDialog);
                            startVipCharge();
                            vipRequestPending = false;
                            return;
                        case REJECT: {
                            // A rejection closes the main and ask dialogs and shows the cached
                            // reject dialog, building it on first use.
                            AppHelper.dismissDialogs(mainDialog, askDialog);
                            if (rejectDialog == null) {
                                FragmentActivity activity = getActivity();
                                String sourceValue = sourceTag;
                                getSessionTag();
                                String jid = contactId;
                                AlertDialog dialog = null;
                                // With no live activity the dialog stays null, so rejectDialog
                                // remains unset and the next REJECT tries again.
                                if (activity != null && AppHelper.isActivityAlive(activity)) {
                                    ButtonDialogBinding rejectBinding =
                                            (ButtonDialogBinding) DataBindingUtil.inflate(
                                                    LayoutInflater.from(activity),
                                                    R.layout.dialog_private_chat_reject, null,
                                                    false);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                                            R.style.BaseDialog);
                                    View root = rejectBinding.d;
                                    // Not cancelable, so only the OK button's
                                    // VipChatRejectedOkListener closes it.
                                    builder.setView(root).setCancelable(false);
                                    dialog = builder.create();
                                    ChatDialogs.applyFullScreen(dialog);
                                    SpannableStringBuilder content = ChatDialogs.buildQuotedText(
                                            R.string.vip_chat_content_rejected);
                                    rejectBinding.contentText.setText(content);
                                    VipChatRejectedOkListener okListener =
                                            new VipChatRejectedOkListener(jid, sourceValue, dialog);
                                    rejectBinding.okButton.setOnClickListener(okListener);
                                }
                                rejectDialog = dialog;
                            }
                            Dialog shownDialog = rejectDialog;
                            if (shownDialog != null) {
                                shownDialog.show();
                                AnalyticsEvents.trackSourceTargetEvent(
                                        "event_vip_chat_rejected_dialog_show", contactId,
                                        sourceTag);
                            }
                            vipRequestPending = false;
                            return;
                        }
                        case REQUEST: {
                            // A request closes the main and reject dialogs and shows the ask
                            // dialog, built once with ToggleCallback and the current vipPrice.
                            AppHelper.dismissDialogs(mainDialog, rejectDialog);
                            if (askDialog == null) {
                                FragmentActivity activity = getActivity();
                                ChatDialogs.InviteType inviteType = createAskDialogCallback();
                                String sourceValue = sourceTag;
                                getSessionTag();
                                askDialog = ChatDialogs.showInviteDialog(activity, inviteType,
                                        sourceValue, contactId,
                                        new ToggleCallback(VideoChatFragment2.this),
                                        vipPrice);
                            }
                            Dialog shownDialog = askDialog;
                            if (shownDialog != null) {
                                shownDialog.show();
                                AnalyticsEvents.trackSourceTargetEvent(
                                        "event_vip_chat_ask_dialog_show", contactId,
                                        sourceTag);
                            }
                            return;
                        }
                        default:
                            return;
                    }
                }
            });
        }
    }

    @Override
    public final void onMainInfo(VCProto.MainInfoResponse response) {
        // Catches the case where VIP chat was disabled at connect and becomes enabled once main
        // info arrives. The exchange info is sent then, and the VIP entry appears if the peer
        // already said it supports VIP.
        if (!vipExchangeSent && AppHelper.isVipChatEnabled()) {
            vipExchangeSent = true;
            XMPPCallManager.shared().sendVipChatExchangeInfo(getCallSid(), true);
            if (peerSupportsVip) {
                AnalyticsEvents.trackSourceTargetEvent("event_vip_chat_show", contactId,
                        sourceTag);
                ViewAnimations.animateImageVisibility(binding.backImage, true);
            }
        }
    }

    public final void startVipCharge() {
        // Marks both the fragment and the presenter as VIP, and records the VIP start on the
        // monotonic clock.
        isVipChat = true;
        vipChatStartTime = SystemClock.elapsedRealtime();
        presenter.isVip = true;
        XMPPCallManager.shared().startVipCallCharge(getCallSid());
        // The bottom bar and the VIP entry image are hidden, and the video widget gets a border.
        ViewAnimations.animateGone(binding.bottomBar, true);
        ViewAnimations.animateImageVisibility(binding.backImage, false);
        binding.videoLayout.setBackground(MiApp.instance.getDrawable(R.drawable.video_widget_border));
        String jid = contactId;
        String sourceValue = sourceTag;
        boolean requester = vipRequestPending;
        boolean anchor = AppHelper.isAnchorRole();
        EventParams params = com.google.android.gms.measurement.internal.a_2.c("source",
                sourceValue, "target_jid", jid);
        params.put("is_requester", String.valueOf(requester));
        AccountHelper.getInstance();
        // The gem balance at the moment charging starts is sent with the analytics event.
        params.put("coins", String.valueOf(AccountHelper.getGemsBalance()));
        params.put("is_anchor", String.valueOf(anchor));
        AnalyticsEvents.sendEvent("event_vip_chat_mode_start", params);
    }

    public final void setMainView(boolean z) {
        if (AppHelper.isActivityAlive(getActivity())) {
            // lineView's tag holds the last mode applied. The layout is rebuilt only when no mode
            // has been applied yet, the mode changed, or lineView lost its children; for example,
            // tag true, z true and one child means nothing happens.
            Object tag = binding.lineView.getTag();
            boolean booleanValue = tag != null ? ((Boolean) tag).booleanValue() : false;
            if (tag == null
                    || z != booleanValue
                    || binding.lineView.getChildCount() <= 0) {
                vipModeOn = z;
                // Both containers are emptied before re-attaching, so each renderer ends up in
                // exactly one of them.
                binding.videoLayout.removeAllViews();
                binding.lineView.removeAllViews();
                binding.lineView.setTag(Boolean.valueOf(z));
                setLocalVideoVisible(z);
                setRemoteVideoVisible(z);
            }
        }
    }

    public void terminateCall(boolean z) {
        // isRtcReady is set first. The terminate goes to the peer only if a call object exists,
        // and the local release and cleanup happen in either case.
        isRtcReady.set(true);
        if (this.call != null) {
            XMPPCallManager.shared().sendRtcTerminate(this.call.getSid());
        }
        releaseCall();
        endVideoChat();
    }

    public final void bindBlurSwitch() {
        binding.blurText.setOnClickListener(this);
        // The listener is detached while the initial state is set, so the setup does not trigger
        // onCheckedChanged.
        binding.switchBox.setOnCheckedChangeListener(null);
        binding.switchBox.setCheckedImmediately(isBlurEnabled());
        binding.switchBox.setOnCheckedChangeListener(this);
    }

    public void setLocalVideoVisible(boolean z) {
        // true sends the local renderer to lineView and false to videoLayout.
        // setRemoteVideoVisible does the opposite, so the two videos always sit in different
        // containers.
        if (z) {
            VideoCallRenderer.instance.attachLocalView(binding.lineView, false);
        } else {
            VideoCallRenderer.instance.attachLocalView(binding.videoLayout, true);
        }
    }

    public void setRemoteVideoVisible(boolean z) {
        if (z) {
            VideoCallRenderer.instance.attachRemoteView(binding.videoLayout, true);
        } else {
            VideoCallRenderer.instance.attachRemoteView(binding.lineView, false);
        }
    }

    public void endVideoChat() {
        // NORMAL is set first. The account is refreshed only after a connected call, and the
        // continue-call notification is cancelled.
        stateLiveData.setValue(CallState.NORMAL);
        if (callConnected) {
            SessionManager.getInstance().fetchAccountInfo(null);
        }
        NotifyManager instance = NotifyManager.getInstance();
        String string = NotifyAction.VIDEO_CHAT_CONTINUE.toString();
        instance.getClass();
        int hashCode = string.hashCode();
        try {
            NotificationManager notificationManager = NotifyManager.getNotificationManager();
            if (notificationManager != null) {
                notificationManager.cancel(hashCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Broadcasts the end-of-video intent locally before the renderer stops the call.
        LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(new Intent("com.galtavik.happy.endVideo"));
        VideoCallRenderer instance2 = VideoCallRenderer.instance;
        instance2.stopCall();
        // Only calls restored in CALL or RING state tear down here: the renderer listener, the
        // local view in lineView, the presenter's manager link and the activity.
        if (wasDestroyed || isRestoring) {
            synchronized (instance2.listeners) {
                instance2.listeners.remove(this);
            }
            ViewGroup viewGroup = binding.lineView;
            if (viewGroup != null) {
                View localVideoPreview = instance2.localRenderer;
                if (localVideoPreview != null && localVideoPreview.getParent() == viewGroup) {
                    viewGroup.removeView(instance2.localRenderer);
                }
            }
            if (instance2.localRenderer != null && instance2.localRenderer.getParent() == null) {
                Handler handler = instance2.handler;
                // Any pending message of this kind is removed first so that only one is queued; it
                // fires 1.5 s later when the local renderer has no parent.
                if (handler.hasMessages(1002)) {
                    handler.removeMessages(1002);
                }
                handler.sendMessageDelayed(handler.obtainMessage(1002), 1500);
            }
            BaseLivePresenter liveVideoPresenter = this.presenter;
            if (liveVideoPresenter != null) {
                liveVideoPresenter.detachFromManager();
            }
            if (AppHelper.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
        }
        stage = "call_end";
        // isCallEnded makes sure the exit analytics are sent once, even though onCallEnded and
        // terminateCall both reach this method.
        if (!this.isCallEnded.getAndSet(true)) {
            AnalyticsEvents.trackCallExit(source, getCallSid(), stage, isReady, eventParams,
                    getRoot(), anchorStatus);
        }
    }

    public VideoHistoryInfo getVideoHistory() {
        // Built once. The user id is 0 when the remote user is unknown, and the video type is 2
        // for a call restored in CALL state, 1 otherwise.
        if (videoHistory == null) {
            VideoHistoryInfo.Builder builder = VideoHistoryInfo.Builder.newBuilder()
                    .withJId(this.contactId);
            User user = remoteUser;
            videoHistory = builder.withUserId(user == null ? 0L : user.getId().longValue())
                    .withVideoType(wasDestroyed ? 2 : 1).build();
        }
        return videoHistory;
    }

    // ── Panel listeners ──────────────────────────────────────────────────────

    public final ResultCallback stickerPanelListener = new ResultCallback() {
        @Override
        public final void onResult(int offset, boolean z, boolean z_2) {
            LiveRoomBinding liveBinding = binding;
            if (z) {
                int height = ((AbstractBeautyBinding) liveBinding.stickerView.binding)
                        .panelContainer.getHeight();
                AbsWidgetView view = liveBinding.stickerView;
                if (height == 0) {
                    ((AbstractBeautyBinding) view.binding).panelContainer.getViewTreeObserver()
                            .addOnPreDrawListener(new PreDrawListener(liveBinding));
                } else {
                    ViewAnimations.animateSlide(false, liveBinding.inputLayout,
                            ViewAnimations.getGuideView(liveBinding, false));
                    ViewAnimations.translateViews(
                            -((AbstractBeautyBinding) view.binding).panelContainer.getHeight(),
                            liveBinding.videoLayout, liveBinding.durationText,
                            liveBinding.giftLayout);
                    ViewAnimations.fadeAlpha(liveBinding.topBar, 0F).start();
                }
            } else {
                // On hide, the input slides back, the moved views return to 0, and the top bar and
                // duration text fade back to full opacity.
                ViewAnimations.animateSlide(true, liveBinding.inputLayout,
                        ViewAnimations.getGuideView(liveBinding, true));
                ViewAnimations.translateViews(0, liveBinding.videoLayout,
                        liveBinding.durationText, liveBinding.giftLayout);
                ViewAnimations.fadeAlpha(liveBinding.topBar, 1F).start();
                ViewAnimations.fadeAlpha(liveBinding.durationText, 1F).start();
            }
            ViewAnimations.toggleFloat(liveBinding, z);
        }
    };

    public final ResultCallback emojiPanelListener = new ResultCallback() {
        @Override
        public final void onResult(int offset, boolean z, boolean z_2) {
            LiveRoomBinding liveBinding = binding;
            // On show the top bar fades out and the input layout slides away. On hide they come
            // back only when z_2 is false, and the bottom views follow z or z_2.
            if (z) {
                ViewAnimations.fadeAlpha(liveBinding.topBar, 0F).start();
                ViewAnimations.animateSlide(false, liveBinding.inputLayout,
                        ViewAnimations.getGuideView(liveBinding, false));
            } else if (!z_2) {
                ViewAnimations.fadeAlpha(liveBinding.topBar, 1F).start();
                ViewAnimations.animateSlide(true, liveBinding.inputLayout,
                        ViewAnimations.getGuideView(liveBinding, true));
            }
            ViewAnimations.animateBottomViews(liveBinding, z || z_2);
            ViewAnimations.toggleFloat(liveBinding, z);
        }
    };

    public final ResultCallback messagePanelListener = new ResultCallback() {
        @Override
        public final void onResult(int offset, boolean visible, boolean wasVisible) {
            LiveRoomBinding liveBinding = binding;
            // A contentLayout height of 0 means the panel has not been measured. DelayedRunnable
            // then carries the offset and runs after pre-draw; otherwise computeOffset turns the
            // offset into the top bar's translation.
            if (visible) {
                if (((SwitchSettingBinding) liveBinding.inputView.binding).contentLayout
                        .getHeight() == 0) {
                    UIHelper.onViewPreDrawCallback(
                            ((SwitchSettingBinding) liveBinding.inputView.binding).contentLayout,
                            new DelayedRunnable(offset, liveBinding, visible));
                } else {
                    int computeOffset = ViewAnimations.computeOffset(liveBinding, offset);
                    ViewAnimations.animateSlide(false, liveBinding.inputLayout,
                            ViewAnimations.getGuideView(liveBinding, false));
                    ViewAnimations.translateViews(computeOffset, liveBinding.topBar);
                    ViewAnimations.animateBottomViews(liveBinding, visible);
                }
            } else {
                // Hiding the panel slides the input back and returns the top bar to translation 0.
                ViewAnimations.animateSlide(true, liveBinding.inputLayout,
                        ViewAnimations.getGuideView(liveBinding, true));
                ViewAnimations.translateViews(0, liveBinding.topBar);
                ViewAnimations.animateBottomViews(liveBinding, visible);
            }
            ViewAnimations.toggleFloat(liveBinding, visible);
        }
    };

    public final ResultCallback giftPanelListener = new ResultCallback() {
        @Override
        public final void onResult(int offset, boolean z, boolean z_2) {
            LiveRoomBinding liveBinding = binding;
            // Like the emoji panel, but showing it also slides the gift guide text away; when it
            // is hidden the guide text is not slid back.
            if (z) {
                ViewAnimations.animateSlide(false, liveBinding.inputLayout,
                        ViewAnimations.getGuideView(liveBinding, false),
                        liveBinding.giftGuideText);
                ViewAnimations.fadeAlpha(liveBinding.topBar, 0F).start();
            } else if (!z_2) {
                ViewAnimations.animateSlide(true, liveBinding.inputLayout,
                        ViewAnimations.getGuideView(liveBinding, true));
                ViewAnimations.fadeAlpha(liveBinding.topBar, 1F).start();
            }
            ViewAnimations.animateBottomViews(liveBinding, z || z_2);
            ViewAnimations.toggleFloat(liveBinding, z);
        }
    };
}
