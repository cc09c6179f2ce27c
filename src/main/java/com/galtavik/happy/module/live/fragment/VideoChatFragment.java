/*
 * Drives the screen for a video call the user starts to an anchor, from connecting through the
 * connected call. onActivityCreated requests the price while videoPrice is -1, and onCallStarted
 * checks coins and sends the invite. Until onCallConnected stops it and builds the BillingHelper,
 * a connecting preview plays the anchor's video or album images. Gift, recharge, emoji-unlock and
 * VIP-subscribe panels share the balance checks, and handler runnables end the screen or offer
 * recharge when coins run short or the anchor is offline. cancelConnect and onDestroy share the
 * isCallEnded guard for exit tracking, and the failure paths share sourceReported, so no
 * cloud-anchor dialog is requested after one reported success.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.ButtonPairBinding2;
import app.databinding.LiveRoomBinding;
import app.databinding.RecyclerTextBinding2;
import app.databinding.TwoButtonBindingBase;
import app.databinding.TitleBinding;

import app.common.AppHelper;
import app.common.BillingInfoClickListener;
import app.common.ChatDialogs;
import app.common.CloudAnchorPreloader;
import app.common.DialogCloseListener;
import app.common.DismissOnClickListener;
import app.common.DismissAndRunListener;
import app.common.OpenBillingListener;
import app.common.DismissRunnableClickListener;
import app.common.VideoCallRenderer;
import app.common.VideoHistoryManager;
import app.common.VipDialogs;
import app.common.ResultCallback;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.e1_2;
import androidx.appcompat.widget.z0_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;

import app.analytics.AnalyticsEvents;
import app.model.AnchorInfo;
import app.model.AnchorStatus;
import billing.payment.BillingCallback;
import billing.payment.BillingHelper;
import transform.BlurTransformation;
import callbacks.AlbumCallback;
import app.message.ChatMessage;
import app.action.AppPermissions;
import app.action.ChatConfig;
import com.trello.rxlifecycle3.RxLifecycle;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;
import image.ImageLoader;
import target.ImageTarget;
import com.trello.rxlifecycle3.android.FragmentEvent;
import app.listeners.TextViewListener;
import app.listeners.ViewCallback;
import app.chat.message.MessageItem;
import app.chat.message.MessageType;
import app.params.EventParams;
import permission.PermissionHelper;
import app.prefs.ConfigPreferences;
import callstatus.CallStatusUtil;
import purchase.PurchaseInfo;
import ui.gift.ApiExecutor;
import app.store.RechargeSource;
import adapter.MatchAdapter;

import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.coin.LiveRechargeDialogFragment;
import com.galtavik.happy.module.billing.ui.coin.PurchaseCallback;
import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.module.dialog.BlockDialogManager;
import com.galtavik.happy.module.dialog.MiCountDownActivity;
import com.galtavik.happy.module.live.present.BaseLivePresenter;
import com.galtavik.happy.module.live.present.TimedPresent;
import com.galtavik.happy.module.live.view.AbsWidgetView;
import com.galtavik.happy.module.live.view.CountDownView;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.ui.widgets.video.VideoListeners;
import com.galtavik.happy.utility.MainInfoListener;
import com.galtavik.happy.utility.ViewAnimations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class VideoChatFragment extends VideoChatFragment2 implements BillingCallback, ConfigPreferences.PrefChangeCallback,
        CountDownView.CountDownListener, BlockDialogManager.BlockDialogListener, BillingDialogManager.DismissListener,
        AccountInfoListener, VideoListeners.PlaybackListener, VideoListeners.ProgressListener {

    public static final int NO_FLAG;

    // 预览时界面展示
    public boolean firstShow = true;
    /**
     * releaseCall fills this from the call's getCallTime, or 0 with no call; onDestroy opens the
     * complaint screen only when it is above 0.
     */
    public long callDurationMillis = 0L;
    /**
     * Preview animations; stopPreview cancels each one and skips null entries.
     */
    public final ArrayList<ValueAnimator> animators = new ArrayList<>();
    /**
     * Set when the recharge dialog's dismissal takes the reward branch and launches the countdown
     * activity. onResume clears it, sets isRetryPending and calls onCallStarted(false) again.
     */
    public boolean resumeCallPending;
    /**
     * Set when respondToVipChat(true) finds too few coins; the next account update in onChange
     * clears it and repeats respondToVipChat(true).
     */
    public boolean pendingVipCheck;
    /**
     * Set in onUserProfileLoaded; while it is null, showAnchorMedia stops before loading any video
     * or album.
     */
    public UserProfile userProfile;
    /**
     * onChange builds this once and reuses it for later shows.
     */
    public AlertDialog insufficientDialog;
    /**
     * Starts as the VIP state read in onActivityCreated. onChange shows its dialog only when this
     * is false and the account has become VIP or lifetime VIP, then sets it, so that dialog
     * appears at most once per fragment.
     */
    public boolean coinsAlertShown;

    /**
     * After a return from the reward countdown, makes onCallStarted finish the activity on a
     * shortfall instead of offering the recharge dialog again.
     */
    public boolean isRetryPending;

    /**
     * Cache for getBlurBitmap, decoded again when null or recycled.
     */
    public Bitmap defaultBackground;

    /**
     * Assigned only while false, from showCloudAnchorDialog's result. Once true, later failure
     * paths neither request the dialog again nor show the offline, busy or call-end toasts.
     */
    public boolean sourceReported = false;

    //billing
    public BillingHelper billingHelper;
    // vip 订阅
    public AlertDialog vipSubscribeDialog;
    /**
     * onSkusLoaded replaces this with the subscription SKUs. sendGift copies it only when it first
     * builds the VIP dialog, so SKUs that load later do not reach a dialog already built.
     */
    public final ArrayList<SkuItem> vipSkuList = new ArrayList<>();

    // video
    public boolean isVideoPlaying;
    // 发礼物所需要金币不足时 等待赠送的消息
    public ChatMessage pendingGiftMessage;
    /**
     * Close confirmation from onClick; stays null when the activity was not alive.
     */
    public AlertDialog closeDialog;
    /**
     * Set while the call waits for the anchor's price (onCallStarted with no price yet);
     * ChatPriceCallback starts the call once the price arrives.
     */
    public boolean pendingStart;
    /** When the ringing began; a failed call waits until 2 s have passed before it ends. */
    public long ringStartTime;
    /**
     * Which message cancelConnect sends: a cancel once this side's invite is out, a reject when
     * isRejected is set; with neither, nothing is sent.
     */
    public boolean isCanceled;
    public boolean isRejected;
    /** Requests started from the call screen's panels (unlocking an emoji category). */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Given to the LiveRechargeDialogFragment in showRechargeDialog. A successful purchase retries
     * the call through retryCall. A dismissal either leaves the screen or, in the reward case,
     * hands off to the countdown activity.
     */
    public final PurchaseCallback rechargeDialogCallback = new PurchaseCallback() {

        @Override
        public final void onPurchaseResult(boolean success) {
            if (success) {
                retryCall();
            }
        }

        @Override
        public final void dismiss() {
            // The dialog can be dismissed while the activity is finishing; nothing is posted or
            // launched then.
            if (!AppHelper.isActivityAlive(getActivity())) {
                return;
            }

            // Only a currentSecond of 258 takes the countdown branch. That branch sets it to 257,
            // so a later dismissal finishes the screen unless something such as
            // visionChangeListener sets 258 again.
            final boolean isRewardLastSecond = BillingDialogManager.getInstance().currentSecond == 258;
            if (!isRewardLastSecond) {
                // After 200 ms, insufficientCoinsRunnable records no_enough_coins and finishes the
                // activity; onDestroy removes it if the fragment goes first.
                handler.postDelayed(insufficientCoinsRunnable, 200L);

            } else {

                RewardManager rewardManager = RewardManager.getInstance();
                FragmentActivity activity = getActivity();
                MiCountDownActivity.launchWithStory(activity, storyId, String.valueOf(step));

                // onResume sees this flag when the fragment resumes after the countdown activity,
                // and retries the call with isRetryPending set.
                resumeCallPending = true;
                BillingDialogManager.getInstance().setRewardSecond(257);

            }
        }

    };

    /**
     * Ends the connecting screen for lack of coins, tagging eventParams so the exit tracking
     * carries the reason.
     */
    public final Runnable insufficientCoinsRunnable = new Runnable() {
        @Override
        public final void run() {
            if (AppHelper.isActivityAlive(getActivity())) {
                eventParams.put("error_reason", "no_enough_coins");
                getActivity().finish();
            }
        }
    };

    /**
     * Runs after a 200 ms delay, so it checks isAdded before opening the dialog.
     */
    public final Runnable showRechargeRunnable = new Runnable() {
        @Override
        public final void run() {
            if (isAdded()) {
                showRechargeDialog();
            }
        }
    };


    /**
     * Listener on the header's blur switch, set in onActivityCreated. It stores the choice and
     * logs it. It then reads the stored value back and sets the switch from it without animation.
     */
    public final CompoundButton.OnCheckedChangeListener blurSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ConfigPreferences.getInstance().putBoolean("blur_switcher", isChecked);
            final String jid = contactId;
            EventParams p = AnalyticsEvents.newCommonParams();
            p.put("star_jid", jid);
            p.put("blur_status", String.valueOf(isChecked));
            AnalyticsEvents.sendEvent("event_video_blur_status", p);
            final boolean blurEnabled = ConfigPreferences.getInstance().readBoolean("blur_switcher");
            binding.headerBinding.blurSwitch.setCheckedImmediately(blurEnabled);
            if (isChecked) {
                LBEToast.makeText(getActivity(), R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Registered on the recharge view in bindClickListeners; state and changed are ignored.
     */
    public final ResultCallback visionChangeListener = new ResultCallback() {
        @Override
        public final void onResult(int state, boolean shown, boolean changed) {
            // Opening the recharge view sets the reward second to 258, which lets a later
            // dismissal in rechargeDialogCallback or onDismiss take the countdown path.
            if (shown) {
                BillingDialogManager.getInstance().setRewardSecond(258);
            }
            LiveRoomBinding roomBinding = binding;
            // Shown: the top bar fades to alpha 0 and animateSlide runs with false. Hidden: alpha
            // returns to 1 and animateSlide runs with true. The bottom views and float view take
            // the same flag.
            if (shown) {
                ViewAnimations.fadeAlpha(roomBinding.topBar, 0.0F).start();
                ViewAnimations.animateSlide(false, roomBinding.bottomBar,
                        ViewAnimations.getGuideView(roomBinding, false));
            } else {
                ViewAnimations.fadeAlpha(roomBinding.topBar, 1.0F).start();
                ViewAnimations.animateSlide(true, roomBinding.bottomBar,
                        ViewAnimations.getGuideView(roomBinding, true));
            }
            ViewAnimations.animateBottomViews(roomBinding, shown);
            ViewAnimations.toggleFloat(roomBinding, shown);
        }
    };

    /**
     * Debounces SKU taps from the recharge view: a tap within 1000 ms of the last accepted one is
     * ignored, so taps at 5000 and 5600 ms buy once. Math.abs also lets a tap through when the
     * clock has moved back by 1000 ms or more.
     */
    public final ItemClickListener2<SkuItem> skuClickListener = new ItemClickListener2<SkuItem>() {
        public long lastClickTime = 0L;

        @Override
        public final void onItemClick(SkuItem item) {
            if (Math.abs(System.currentTimeMillis() - lastClickTime) >= 1000) {
                lastClickTime = System.currentTimeMillis();
                // billingHelper exists only after onCallConnected builds it, so taps before the
                // call connects buy nothing, yet they still reset lastClickTime.
                BillingHelper helper = billingHelper;
                if (helper != null) {
                    helper.purchase(item);
                }
            }
        }
    };

    /**
     * Recharge button in the gifts panel. When hideView returns true, the gifts panel closes with
     * a BooleanCallbackAdapter carrying the source gift_recharge. When it returns false, the
     * recharge view opens at once.
     */
    public final MainInfoListener<Boolean> rechargeClickListener = new MainInfoListener<Boolean>() {
        @Override
        public final void onResult(Boolean result) {
            if (!binding.giftsView.hideView(new BooleanCallbackAdapter(VideoChatFragment.this, "gift_recharge", null), true)) {
                showRechargeView(null, "gift_recharge");
            }
        }
    };

    public final ItemClickListener2<VCProto.VPBProp> giftClickListener = new ItemClickListener2<VCProto.VPBProp>() {
        @Override
        public final void onItemClick(VCProto.VPBProp prop) {
            sendGift(VideoChatFragment.this, prop);
        }
    };

    /**
     * Uses the same 1000 ms debounce as skuClickListener, for the VIP subscribe dialog. Before
     * buying, it shows the SKU title in a toast inflated from R.layout.toast and sets the reward
     * second to 258.
     */
    public final ItemClickListener2<SkuItem> vipSkuClickListener = new ItemClickListener2<SkuItem>() {
        public long lastClickTime = 0L;

        @Override
        public final void onItemClick(SkuItem item) {
            if (Math.abs(System.currentTimeMillis() - lastClickTime) >= 1000) {
                lastClickTime = System.currentTimeMillis();
                if (AppHelper.isActivityAlive(getActivity())) {
                    FragmentActivity activity = getActivity();
                    String title = item.getTitle();
                    TitleBinding toastBinding = DataBindingUtil.bind(LayoutInflater.from(activity)
                            .inflate(R.layout.toast, null));
                    toastBinding.setText(title);
                    Toast toast = new Toast(activity);
                    toast.setView(toastBinding.getRoot());
                    toast.setGravity(17, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                    BillingDialogManager.getInstance().setRewardSecond(258);
                    BillingHelper helper = billingHelper;
                    if (helper != null) {
                        helper.purchase(item);
                    }
                }
            }
        }
    };

    /**
     * handleCustomEvent returns true only when it put up the low-coins reminder. Otherwise the
     * unlock deal request for the category id is sent and kept in disposables. Example: a price of
     * 50 with 40 coins shows the reminder; with 60 coins the request goes out.
     */
    public final ItemClickListener2<VCProto.MaterialCategory> unlockEmojiListener = new UnlockEmojiListener() {
        @Override
        public final void onItemClick(VCProto.MaterialCategory category) {
            int price = category.price;
            if (!handleCustomEvent(price, "unlock_emoji")) {
                disposables.add(ApiExecutor.subscribeWithAction(ApiProvider.requestVpbDeal(RequestParams.create()
                                .put("action", ChatConfig.typeSentShortValue)
                                .put("id", String.valueOf(category.categoryId))),
                        new PurchaseResultConsumer(this), new UnlockFailedConsumer(this), new EmptyRunnable()));
            }
        }
    };

    /** The emoji unlock listener; the unlock request's consumers reach the screen through it. */
    public abstract class UnlockEmojiListener implements ItemClickListener2<VCProto.MaterialCategory> {
        public final VideoChatFragment fragment = VideoChatFragment.this;
    }

    /**
     * Ends a call to an offline anchor after the ring delay set in onCallStarted. For normal calls
     * it first tries the cloud-anchor dialog. It logs the failed connect and shows an offline or
     * busy toast only when no dialog was shown. It then releases the call, ends the chat and
     * finishes the activity.
     */
    public final Runnable connectTimeoutRunnable = new Runnable() {
        @Override
        public final void run() {
            if (AppHelper.isActivityAlive(getActivity())) {
                if (isNormalCall() && !sourceReported) {
                    // The key prefix follows the current anchorStatus, which the status request in
                    // onCallStarted may have updated; -1 is passed for the time.
                    final String prefix = anchorStatus == AnchorStatus.offline ? "source_anchor_offline_" : "source_anchor_busy_";
                    sourceReported = CloudAnchorPreloader.getInstance().showCloudAnchorDialog(
                            CloudAnchorPreloader.joinKey(prefix, sourceTag), -1L, contactId);
                }
                AnalyticsEvents.trackUserConnectFailed(contactId, String.valueOf(anchorStatus),
                        AppHelper.elapsedSecondsSince(callStartTime2),
                        getArguments() == null ? "star_video" : getArguments().getString("source"),
                        AppHelper.elapsedSecondsSince(connectStartTime), anchorStatus, getRoot());
                if (!sourceReported) {
                    LBEToast.makeText(getActivity(),
                            anchorStatus == AnchorStatus.offline ? R.string.star_is_offline : R.string.host_is_busy,
                            Toast.LENGTH_SHORT).show();
                }
                releaseCall();
                endVideoChat();
                if (AppHelper.isActivityAlive(getActivity())) {
                    getActivity().finish();
                }
            }
        }
    };

    /**
     * Posted for 5 s in onActivityCreated while the anchor price loads, and removed in onDestroy.
     */
    public final Runnable timeoutRunnable = new androidx.activity.b_2(this, 11);

    static {
        NO_FLAG = 0;
    }

    @Override
    public final ChatDialogs.InviteType createRejectDialogCallback() {
        return ChatDialogs.InviteType.USER_SEND;
    }

    @Override
    public final ChatDialogs.InviteType createAskDialogCallback() {
        return ChatDialogs.InviteType.USER_RECEIVE;
    }


    /**
     * Returns anchorGrade, read from the arguments in onCreate.
     */
    @Override
    public final int getStatus() {
        return anchorGrade;
    }

    /**
     * Returns superstarLevel, read from the arguments in onCreate.
     */
    @Override
    public final int getType() {
        return superstarLevel;
    }

    @Override
    public BaseLivePresenter createPresenter() {
        return new TimedPresent(getActivity(), this);
    }

    @Override
    public int getTopBarVisibility() {
        return 0;
    }

    @Override
    public int getVipTipVisibility() {
        return 0;
    }

    /**
     * Starts the count-down view from the given timestamp; setupBlurToggle makes this fragment its
     * listener.
     */
    @Override
    public void setTimestamp(long timestamp) {
        binding.countDownView.start(timestamp);
    }

    @Override
    public final boolean handleCustomEvent(int price, String source) {
        // Returns true when it showed the low-coins reminder. Enough coins means a balance above
        // 0, a price above 0 and a balance at least equal to the price, so a price of 0 counts as
        // short. Example: a price of 60 with 50 coins shows the dialog and returns true; with 60
        // coins it returns false. A dead activity also returns false, even when short.
        long coins = AccountHelper.getInstance().getGemsBalance();
        boolean hasEnoughCoins = coins > 0 && price > 0 && coins >= price;
        if (!hasEnoughCoins && AppHelper.isActivityAlive(getActivity())) {
            FragmentActivity activity = getActivity();
            Runnable callback = new Runnable() {
                @Override
                public void run() {
                    hideViewsThenRecharge(source);
                }
            };
            // Back presses and outside taps can't cancel the dialog. Confirm gets a
            // DismissRunnableClickListener holding the dialog and the recharge callback; cancel
            // gets a DismissOnClickListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
            TwoButtonBindingBase reminderBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.dialog_reminder_white, null, false);
            builder.setView(reminderBinding.getRoot());
            AlertDialog dialog = builder.create();
            reminderBinding.confirmButton.setOnClickListener(new DismissRunnableClickListener(dialog, callback));
            reminderBinding.cancelButton.setOnClickListener(new DismissOnClickListener(dialog));
            dialog.setCancelable(false);
            // A BadTokenException from showing the dialog is swallowed, and true is still
            // returned.
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException x) {

            }
            return true;
        }
        return false;
    }

    @Override
    public final void onSkusLoaded(Map<Integer, List<SkuItem>> result) {
        // An absent or empty coin list keeps the recharge view's current data.
        List<SkuItem> coinSkus = result.get(RechargeSource.COINS_STORE.getValue());
        if (coinSkus != null && !coinSkus.isEmpty()) {
            binding.rechargeView.reloadData(coinSkus);
        }
        List<SkuItem> vipSkus = result.get(RechargeSource.SUBSCRIBE.getValue());
        if (vipSkus != null && !vipSkus.isEmpty()) {
            // Tagged with the SUBSCRIBE placement before replacing vipSkuList.
            for (SkuItem item : vipSkus) {
                item.setSkuPlacement(RechargeSource.SUBSCRIBE);
            }
            vipSkuList.clear();
            vipSkuList.addAll(vipSkus);
        }
    }

    @Override
    public void bindClickListeners() {
        // Adds the gifts, recharge and emoji panel listeners to those the superclass binds.
        super.bindClickListeners();
        binding.emojiButton.setOnClickListener(this);
        binding.giftsView.setOnItemClickListener(giftClickListener);

        binding.rechargeView.setOnItemClickListener(skuClickListener);
        binding.emojisView.setOnUnlockClickListener(unlockEmojiListener);
        binding.rechargeView.setOnVisionChangeListener(visionChangeListener);
    }

    @Override
    public int getGiftGuideTextRes() {
        return R.string.guide_send_gift;
    }


    @Override
    public final void initDecorViews() {

    }

    @Override
    public final ViewCallback getAdEntryParams() {
        // The listener's bindView removes the entry view from its parent for contacts whose id
        // starts with user. onTextChanged treats the text as a prop id and sends that gift,
        // ignoring unknown ids.
        return new TextViewListener() {

            @Override
            public final int getLayoutId() {
                return 0;
            }

            @Override
            public final void bindView(View view) {
                if (contactId != null && contactId.startsWith("user")) {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    }
                }
            }

            @Override
            public final void reset() {

            }


            @Override
            public final void onTextChanged(String id) {
                AnalyticsEvents.trackActivitySuspendClick("video");

                final VCProto.VPBProp prop = AppHelper.findPropById(id);
                if (prop != null) {
                    sendGift(VideoChatFragment.this, prop);
                }
            }
        };
    }

    @Override
    public final void initPresenter() {
        super.initPresenter();
    }

    @Override
    public final String getSessionTag() {
        return contactId;
    }

    @Override
    public void setSender(MessageItem message) {
        // Demand-gift messages go to onDemandGiftReceived instead of the superclass; every other
        // type goes to super.setSender.
        if (message.type == MessageType.ReceivedDemandGift) {
            onDemandGiftReceived(message);
        } else {
            super.setSender(message);
        }
    }

    @Override
    public final String getBackgroundImageUrl(UserProfile userProfile) {
        // First album image of the profile; null without a profile or with no albums.
        String u = null;
        if (userProfile != null) {
            if (userProfile.getAlbums() != null && userProfile.getAlbums().size() > 0) {
                u = userProfile.getAlbums().get(0);
            }
        }
        return u;
    }

    @Override
    public void setupBlurToggle() {
        // On the first show, the preview layer is made visible and the header and ripple are
        // hidden. A blurred waiting drawable is loaded into the background image, which
        // onUserProfileLoaded also writes with the blurred avatar.
        bindBlurSwitch();
        if (firstShow) {
            binding.chatBinding.getRoot().setVisibility(View.VISIBLE);
            binding.chatBinding.superstarView.setVisibility(superstarLevel > 0 ? View.VISIBLE : View.GONE);

            binding.headerBinding.getRoot().setVisibility(View.GONE);
            binding.rippleView.setVisibility(View.GONE);

            if (getContext() != null) {
                final Context context = getContext();
                ImageTarget<Bitmap> w = new ImageTarget<Bitmap>() {
                    @Override
                    public final void onResourceReady(Bitmap resource) {
                        LiveRoomBinding roomBinding = binding;
                        // The image arrives asynchronously, so the binding is checked before use.
                        if (roomBinding != null) {
                            roomBinding.chatBinding.backgroundImage.setImageBitmap(resource);
                        }
                    }
                };
                RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                RequestBuilder<Bitmap> placeholderRequest = request.load(R.drawable.bg_waiting);
                // Glide keys a drawable id by the app version and the night mode itself, so the
                // cached blur is not shared between versions or between day and night mode.
                RequestBuilder<Bitmap> blurredRequest = placeholderRequest
                        .apply(ImageLoader.defaultOptions())
                        .transform(new BlurTransformation(4, 5));
                blurredRequest.into(w);
            }

            // Swappable call fragments skip the runnable posted on the root view.
            if (!(this instanceof SwappableCallFragment)) {
                binding.getRoot().post(new e1_2(this, 14));
            }

        }

        binding.menuButton.setOnClickListener(this);


        // The remaining steps run on every call. They sync the blur switch with the stored
        // preference and register the listeners that onDestroy and endVideoChat remove.
        final boolean blurEnabled = ConfigPreferences.getInstance().readBoolean("blur_switcher");

        binding.headerBinding.blurSwitch.setCheckedImmediately(blurEnabled);

        binding.giftsView.setOnRechargeClickListener(rechargeClickListener);

        ConfigPreferences.getInstance().registerListener(this);

        binding.countDownView.setCountDownListener(this);

        binding.superstarView.setVisibility(superstarLevel > 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public boolean isBlurEnabled() {
        return ConfigPreferences.getInstance().readBoolean("blur_switcher");
    }

    @Override
    public final void respondToVipChat(Boolean vipRequest) {
        // A VIP chat request needs the video price plus the VIP price, with a total above 0.
        // Example: 60 + 20 = 80; with 70 coins, pendingVipCheck is set, the reminder shows and
        // super is skipped until onChange repeats the request. Non-VIP requests go straight to
        // super.
        if (vipRequest) {
            int neededCoins = presenter.unitPrice.videoChatPrice + presenter.unitPrice.vipChatPrice;
            boolean hasCoins = neededCoins > 0 && AccountHelper.getInstance().getGemsBalance() >= neededCoins;
            if (!hasCoins) {
                pendingVipCheck = true;
                handleCustomEvent(presenter.unitPrice.videoChatPrice + presenter.unitPrice.vipChatPrice, "vip_chat_insufficient");
                return;
            }
        }
        super.respondToVipChat(vipRequest);
    }

    @Override
    public void setStatus(int remainingSeconds) {
        if (!AppHelper.isActivityAlive(getActivity())) {
            return;
        }
        // Clears presenter.isReady while coins run low; onChange sets it back once the remaining
        // chat time is above 3.
        presenter.isReady = false;
        // The dialog's action closes open panels, then opens the recharge view.
        VipDialogs.createRechargeDialog(getActivity(), remainingSeconds, new Runnable() {
            @Override
            public void run() {
                hideViewsThenRecharge("video_insufficient_recharge");
            }
        });
    }

    @Override
    public final void onCallStarted(boolean retry) {
        // A videoPrice of -1 means the price has not arrived; onActivityCreated starts that
        // request.
        if (this.videoPrice == -1) {
            this.pendingStart = true;
            return;
        }
        // With too few coins and isRetryPending set, the screen finishes after 200 ms. Otherwise a
        // first attempt (retry false) opens the recharge dialog after 200 ms, and a retry does
        // nothing. showRechargeDialog ignores calls while stage is recharge, so a retryCall after
        // a purchase that still falls short opens no second dialog.
        boolean enough = AppHelper.hasEnoughCoinsWithExtra(videoPrice, superstarLevel);
        if (!enough) {
            if (isRetryPending) {
                this.handler.postDelayed(this.insufficientCoinsRunnable, 200);
            } else if (!retry) {
                this.handler.postDelayed(this.showRechargeRunnable, 200);
            }
        } else {
            if (isNormalCall()) {
                CloudAnchorPreloader.getInstance().startPreloader();
            }
            AppHelper.startPlayback();
            // Marks the ring start used by the 2 s minimum below.
            this.ringStartTime = SystemClock.elapsedRealtime();
            AnchorStatus cache = this.anchorStatus;
            // An ended or missing call is only tracked as a failure. No invite is sent and no
            // timeout is scheduled, though the status request below still runs.
            if (isCallEnded.get() || call == null) {
                AnalyticsEvents.trackP2pCall("Failure", isCallEnded.get(), this.call, cache, getRoot(), sourceTag, anchorGrade, superstarLevel);
            } else {
                // An anchor already known to be offline gets no invite. The failure is tracked,
                // and connectTimeoutRunnable ends the call once 2 s have passed since
                // ringStartTime. Example: 300 ms elapsed gives a 1700 ms delay; 2500 ms gives 0.
                if (cache != null && cache == AnchorStatus.offline) {
                    AnalyticsEvents.trackP2pCall("Failure", isCallEnded.get(), this.call, cache, getRoot(), sourceTag, anchorGrade, superstarLevel);

                    this.anchorStatus = cache;
                    if (AppHelper.isActivityAlive(getActivity())) {
                        long costMills = SystemClock.elapsedRealtime() - ringStartTime;
                        long delay = TimeUnit.SECONDS.toMillis(2);
                        if (costMills < delay) {
                            delay = Math.max(0, delay - costMills);
                        } else {
                            delay = 0;
                        }
                        if (this.connectTimeoutRunnable != null) {
                            // Removing first leaves at most one pending timeout on the main
                            // handler.
                            AppHelper.getMainHandler().removeCallbacks(this.connectTimeoutRunnable);
                            AppHelper.getMainHandler().postDelayed(this.connectTimeoutRunnable, delay);
                        }
                    }
                } else {
                    AnalyticsEvents.trackP2pCall("Success", isCallEnded.get(), this.call, cache, getRoot(), sourceTag, anchorGrade, superstarLevel);

                    // Start of the connecting time reported by cancelConnect, onCallEnded and
                    // connectTimeoutRunnable.
                    this.connectStartTime = SystemClock.elapsedRealtime();
                    stage = "start_call";
                    // With prime features on, the invite also carries the user's level, the anchor
                    // grade and the superstar level.
                    if (SessionManager.getInstance().isPrimeFeaturesEnabled()) {
                        XMPPCallManager.shared().sendP2pCall(this.call, AccountHelper.getLevel(AccountHelper.getUserAccount()), anchorGrade, superstarLevel);
                    } else {
                        XMPPCallManager.shared().sendP2pCall(this.call);
                    }
                    // The invite is out: leaving the connecting screen now cancels it.
                    isCanceled = true;
                }
            }
            // Runs on every enough-coins path. It asks for this contact's presence and maps the
            // list to the entry whose jid matches, or to null when none does. The result is stored
            // in anchorStatus. The subscription is bound until the fragment's DESTROY event, and
            // errors go to IgnoreErrorConsumer, leaving the old status.
            Observable<List<AnchorInfo>> anchorStatusSource = androidx.activity.n_2.N()
                    .getAnchorStatus(Collections.singletonList(contactId));
            Function<List<AnchorInfo>, AnchorStatus> statusMapper = new Function<List<AnchorInfo>, AnchorStatus>() {
                @Override
                public final AnchorStatus apply(List<AnchorInfo> list) throws Exception {
                    if (list != null && list.size() > 0) {
                        for (AnchorInfo info : list) {
                            if (TextUtils.equals(info.jid, contactId)) {
                                return info.presence;
                            }
                        }
                    }
                    return null;
                }
            };
            ObservableMap<List<AnchorInfo>, AnchorStatus> statusObservable = new ObservableMap<>(anchorStatusSource, statusMapper);
            ApiExecutor.executeBound(statusObservable, RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY),
                    new Consumer<AnchorStatus>() {
                        @Override
                        public final void accept(AnchorStatus status) throws Exception {
                            anchorStatus = status;
                        }
                    }, new IgnoreErrorConsumer());
        }
    }

    /**
     * Sends a gift chosen in the gifts panel or the ad entry. A prop with obtainMethod 1 needs an
     * account whose userAccount is VIP; without one, the VIP subscribe dialog is shown instead.
     * Every other prop goes through a coin check. Enough coins sends it and hides the gifts panel.
     * Too few hides the panel and opens the recharge view with a RechargeCoinsCallback for this
     * prop.
     */
    public static void sendGift(final VideoChatFragment fragment, final VCProto.VPBProp p) {
        boolean vipGift = p.obtainMethod == 1;
        boolean vip;
        if (!vipGift) {
            vip = true;
        } else {
            VCProto.AccountInfo localAccountInfo = SessionManager.getInstance().getAccountInfo();
            vip = (localAccountInfo != null) && (localAccountInfo.userAccount != null) && (localAccountInfo.userAccount.isVip);
        }

        if (!vip) {
            // Built once and reused; its SKU list is a copy of vipSkuList taken now, and back
            // presses or outside taps can't dismiss it.
            if (fragment.vipSubscribeDialog == null) {
                FragmentActivity activity = fragment.getActivity();
                ArrayList<SkuItem> list = new ArrayList<>(fragment.vipSkuList);

                RecyclerTextBinding2 ui = DataBindingUtil.inflate(LayoutInflater.from(activity),
                        R.layout.dialog_video_vip_subscribe, null, false);

                MatchAdapter adapter = new MatchAdapter(list);
                adapter.register(SkuItem.class, new VipDialogs.VipSubscribeItemProvider(fragment.vipSkuClickListener));

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.VideoVipSubscribeDialog);
                AlertDialog d = builder.setView(ui.getRoot())
                        .setCancelable(false)
                        .create();

                LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                        LinearLayoutManager.VERTICAL, false);
                ui.recyclerView.setLayoutManager(layoutManager);
                ui.recyclerView.setAdapter(adapter);

                ui.imageView.setOnClickListener(new BillingInfoClickListener(d));

                // Adds the underline flag to the text's current paint flags, keeping the others.
                ui.textView.setPaintFlags(ui.textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                ui.textView.setOnClickListener(new OpenBillingListener(activity));

                fragment.vipSubscribeDialog = d;
            }
            fragment.vipSubscribeDialog.show();
            androidx.activity.result.c_2.k("gift_name", p.title, "event_video_vip_dialog_show");
        } else {
            if (AppHelper.hasEnoughCoins(p.gemsPrice)) {
                // The prop the anchor asked for (pendingJid holds its id, set in
                // onDemandGiftReceived) is sent through VideoCallEndCallback after slideBackThen.
                // Any other prop is sent at once with the call source, or an empty source when
                // there is no call.
                if (TextUtils.equals(p.id, fragment.pendingJid)) {

                    VideoCallEndCallback r = new VideoCallEndCallback(fragment, p);

                    fragment.slideBackThen(r);
                } else {
                    fragment.presenter.sendProp(p, fragment.getCallSid(), fragment.call == null ? "" : fragment.call.getCallSource());
                }
                fragment.binding.giftsView.hideView();
                AnalyticsEvents.trackGiftSend("event_send_gift", fragment.contactId, p);
            } else {
                RechargeCoinsCallback r2 = new RechargeCoinsCallback(fragment, p);
                // If hideView returns false, the recharge view opens directly with the same
                // callback and source.
                if (!fragment.binding.giftsView.hideView(new BooleanCallbackAdapter(fragment, "gift_recharge_insufficient", r2), true)) {
                    fragment.showRechargeView(r2, "gift_recharge_insufficient");
                }
                AnalyticsEvents.trackGiftSend("event_click_gift_insufficient", fragment.contactId, p);
            }
        }
    }

    @Override
    public void onCallSetup(String sid) {
        // Looks up the call for this sid and leaves a missing or ended call alone. Otherwise it
        // calls loadRemoteUser with the caller and sets up the peer connection. It makes this
        // fragment the call's listener, then sends the accept for the sid.
        call = XMPPCallManager.shared().getCallById(sid);
        if (call == null || call.isCallEnded()) {
            return;
        }

        call.setSid(sid);

        loadRemoteUser(call.getCaller());

        VideoCallRenderer.instance.initPeerConnection();

        call.setCallListener(this);
        if (call != null) {
            XMPPCallManager.shared().sendCallAccept(call.getSid());
        }
    }

    public final void cancelConnect() {
        // eventParams gets self_cancel or self_reject to match the message sent.
        if (call != null) {
            if (isCanceled) {
                XMPPCallManager.shared().sendCallCancel(call.getSid());
                eventParams.put("error_reason", "self_cancel");
            } else if (isRejected) {
                XMPPCallManager.shared().sendCallReject(call.getSid());
                eventParams.put("error_reason", "self_reject");
            }
        }

        // The history entry gets the same time for start and end, with type 4; reportCallEnd uses
        // types 1 and 3.
        if (getVideoHistory() != null) {
            getVideoHistory().setVideoStartTime(System.currentTimeMillis());
            getVideoHistory().setVideoEndTime(System.currentTimeMillis());
            getVideoHistory().setVideoType(4);
            getVideoHistory().setSource("video_chat");
            VideoHistoryManager.instance.saveVideoHistory(getVideoHistory());
        }

        // The metrics use elapsedSecondsSince: connecting time from connectStartTime, set when the
        // invite went out, and wait time from callStartTime2.
        final long callTime = AppHelper.elapsedSecondsSince(connectStartTime);
        EventParams p = AnalyticsEvents.newCommonParams();
        p.put("star_jid", contactId);
        p.put("wait_time_millis", String.valueOf(AppHelper.elapsedSecondsSince(callStartTime2)));
        p.put("real_connecting_time", String.valueOf(callTime));
        p.put("anchor_status", AnalyticsEvents.anchorStatusText(anchorStatus));
        p.put("source", sourceTag);
        p.put("root", getRoot());
        AnalyticsEvents.sendEvent("event_user_connect_click_cancel", p);

        // For normal calls, a cancel may offer the cloud-anchor dialog, keyed by
        // source_user_cancel_ plus sourceTag and given the connecting time.
        if (isNormalCall() && !sourceReported) {
            sourceReported = CloudAnchorPreloader.getInstance().showCloudAnchorDialog(
                    CloudAnchorPreloader.joinKey("source_user_cancel_", sourceTag), callTime, contactId);
        }

        this.handler.removeCallbacks(this.connectTimeoutRunnable);
        if (presenter != null) {
            presenter.detachFromManager();
        }

        // getAndSet(true) tracks the exit only if no earlier path set isCallEnded; onDestroy uses
        // the same guard, so the exit is tracked once across both.
        if (!isCallEnded.getAndSet(true)) {
            AnalyticsEvents.trackCallExit(source, getCallSid(), stage, isReady, eventParams, getRoot(), anchorStatus);
        }

        if (AppHelper.isActivityAlive(getActivity())) {
            getActivity().finish();
        }
    }

    public final void stopPreview() {
        // onCallConnected and onDestroy both call this. After the first run isVideoPlaying is
        // false, so the local view is not reattached and playback is not stopped again.
        for (ValueAnimator animator : animators) {
            if (animator != null) animator.cancel();
        }
        // showAnchorMedia cleared videoLayout when the preview video started, so the local
        // renderer is attached back to it.
        if (isVideoPlaying) {
            VideoCallRenderer.instance.attachLocalView(binding.videoLayout, true);
        }
        if (isVideoPlaying && binding != null) {
            // Errors from stopping playback are swallowed so the teardown below still runs.
            try {
                binding.chatBinding.videoPlayer.stopPlayback();
            } catch (Exception x) {

            }
        }
        isVideoPlaying = false;
        if (binding != null) {
            binding.chatBinding.getRoot().setVisibility(View.GONE);
            if (binding != null && binding.chatBinding != null) {
                binding.chatBinding.videoPlayer.release();
                binding.chatBinding.videoPlayer.setOnPreparedListener(null);
                binding.chatBinding.videoPlayer.setOnCompletionListener(null);
            }
            binding.chatBinding.videoPlayer.removeAllViews();
        }
    }


    /**
     * Passes false so a shortfall opens the recharge dialog again, which the stage check in
     * showRechargeDialog may skip.
     */
    public void retryCall() {
        this.onCallStarted(false);
    }

    public void showRechargeDialog() {
        // A stage of recharge blocks a second dialog; onCallStarted sets start_call when it sends
        // the invite.
        if (this.stage.equals("recharge")) {
            return;
        }
        this.stage = "recharge";
        // The source reads connecting_ plus sourceTag. The dialog also gets the extra gems for the
        // superstar level, the story, the step and the video price.
        final LiveRechargeDialogFragment dialog = LiveRechargeDialogFragment.newInstance(this.contactId,
                String.format(Locale.US, "connecting_%s", this.sourceTag), AppHelper.getStarCallExtraGems(superstarLevel), getRoot(), this.storyId, String.valueOf(this.step), videoPrice);
        dialog.callback = this.rechargeDialogCallback;
        dialog.show(this.getChildFragmentManager(), "tag_video_chat");
    }

    public void showHostBusyToast() {
        LBEToast.makeText(MiApp.instance, R.string.host_is_busy, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no price yet and a contact id in the arguments, timeoutRunnable is posted for 5 s
        // and the anchor info is requested with ChatPriceCallback, bound until DESTROY. With a
        // dead activity or an empty contact, a price of 30 is used instead.
        if (this.videoPrice == -1) {
            final String contact = getArguments().getString("EXTRA_CONTACT");
            if (AppHelper.isActivityAlive(getActivity()) && !TextUtils.isEmpty(contact)) {
                this.handler.postDelayed(this.timeoutRunnable, TimeUnit.SECONDS.toMillis(5));
                AppHelper.requestAnchorInfo(contact, RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY), new ChatPriceCallback(this));
            } else {
                this.videoPrice = 30;
            }
        }

        // The header's answer button becomes a cancel button with a hang-up icon; its clicks reach
        // onClick.
        this.binding.headerBinding.answerText.setText(R.string.cancel);
        this.binding.headerBinding.answerIcon.setImageResource(R.drawable.ic_hangup);

        this.binding.headerBinding.answerIcon.setOnClickListener(this);
        this.binding.headerBinding.answerText.setOnClickListener(this);

        binding.timeText.setText(R.string.gift_demand_desc);

        binding.headerBinding.moreButton.setOnClickListener(this);
        binding.headerBinding.blurSwitch.setOnCheckedChangeListener(this.blurSwitchListener);

        // Logs the page entry with the contact, the source (star_video without arguments) and
        // root; subclasses can turn it off through shouldReportEntry.
        if (shouldReportEntry()) {
            final String jid = this.contactId;
            final String source = (getArguments() == null) ? "star_video" : getArguments().getString("source");
            final String root = getRoot();
            final EventParams params = com.google.android.gms.measurement.internal.a_2.c("star_jid", jid, "source", source);
            params.put("root", root);
            AnalyticsEvents.sendEvent("event_user_connect_page", params);
        }

        // These listeners are removed again in onDestroy.
        BlockDialogManager.getInstance().addListener(this);
        BillingDialogManager.getInstance().addListener(this);

        // VIP users start with the dialog in onChange already counted as shown.
        this.coinsAlertShown = AccountHelper.getInstance().isVip();
        SessionManager.getInstance().addAccountListener(this);
    }

    public boolean onBackPressed() {
        boolean consumed = false;
        if (binding == null) {
            return consumed;
        }
        // Asks every panel to hide. The call comes before ||, so one panel hiding does not stop
        // the others. Returns true when any panel hid, and false with no binding.
        final AbsWidgetView[] widgets = new AbsWidgetView[]{binding.inputView, binding.giftsView, binding.stickerView, binding.emojisView, binding.rechargeView};
        for (AbsWidgetView widget : widgets) {
            consumed = widget.hideView(null, false) || consumed;
        }
        return consumed;
    }

    @Override
    public void onCallConnected() {
        // Ends the connecting preview first. With the blur preference on, the remote side is told
        // to blur while the call is live.
        stopPreview();
        if (ConfigPreferences.getInstance().readBoolean("blur_switcher")) {
            if (call != null && !call.isCallEnded()) {
                XMPPCallManager.shared().sendBlur(call.getSid(), true);
            }
        }
        super.onCallConnected();

        // The BillingHelper is built only here, once the call connects and the fragment is
        // attached. Until then, SKU taps in skuClickListener and vipSkuClickListener buy nothing.
        if (getContext() != null && isAdded()) {
            final app.store.EventParams.Builder paramsBuilder = new app.store.EventParams.Builder();
            paramsBuilder.step = String.valueOf(step);
            paramsBuilder.storyId = storyId;
            paramsBuilder.targetJid = contactId == null ? "" : contactId;
            paramsBuilder.sid = call == null ? "" : call.getSid();
            paramsBuilder.source = "video_chat";
            paramsBuilder.root = getRoot();
            paramsBuilder.activityName = getContext().getClass().getSimpleName();
            final app.store.EventParams p = new app.store.EventParams(paramsBuilder);
            final BillingHelper.Builder helperBuilder = new BillingHelper.Builder();
            helperBuilder.context = getContext();
            helperBuilder.callback = this;
            helperBuilder.fragmentManager = getChildFragmentManager();
            helperBuilder.params = p;
            billingHelper = new BillingHelper(helperBuilder);
            billingHelper.init();
        }
    }

    @Override
    public void onCallEnded(String reason) {
        // Before the call connects, a local timeout or a rejection may offer the cloud-anchor
        // dialog with a timeout or busy key. The failed connect is logged with the reason.
        if (!callConnected) {

            if (isNormalCall() && TextUtils.equals(reason, "local_timeout") && !sourceReported) {
                sourceReported = CloudAnchorPreloader.getInstance().showCloudAnchorDialog(
                        CloudAnchorPreloader.joinKey("source_time_out_", sourceTag), -1L, contactId);
            } else if (isNormalCall() && TextUtils.equals(reason, "rejected") && !sourceReported) {
                sourceReported = CloudAnchorPreloader.getInstance().showCloudAnchorDialog(
                        CloudAnchorPreloader.joinKey("source_anchor_busy_", sourceTag), -1L, contactId);
            }

            final long callTime = AppHelper.elapsedSecondsSince(connectStartTime);
            AnalyticsEvents.trackUserConnectFailed(contactId, reason, AppHelper.elapsedSecondsSince(callStartTime2), getArguments() == null ? "star_video" : getArguments().getString("source"),
                    callTime, anchorStatus, getRoot());
        }

        // With a live activity and no cloud dialog shown, the toast is busy for rejected, nothing
        // for local_timeout, and the call-end tip for any other reason, whether connected or not.
        if (AppHelper.isActivityAlive(getActivity()) && !sourceReported) {
            if (TextUtils.equals(reason, "rejected")) {
                showHostBusyToast();
            } else if (!"local_timeout".equals(reason)) {
                LBEToast.makeText(MiApp.instance, R.string.video_call_end_tips, Toast.LENGTH_SHORT).show();
            }
        }

        super.onCallEnded(reason);
    }

    public boolean shouldReportEntry() {
        return true;
    }

    @Override
    public final void initLayoutState() {
    }

    @Override
    public final void setLocalVideoVisible(boolean visible) {
        // With blur on, the local video is replaced by an image. detachLocalView runs on the
        // overlay layout when visible is true and on videoLayout otherwise. An ImageView with the
        // default blur bitmap is added there and switched to the blurred avatar once it loads.
        // Without blur, or with a dead activity, the superclass handles it.
        if (ConfigPreferences.getInstance().readBoolean("blur_switcher") && AppHelper.isActivityAlive(getActivity())) {
            final ViewGroup parent = visible ? binding.overlayLayout : binding.videoLayout;
            VideoCallRenderer.instance.detachLocalView(parent);
            final ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            AppHelper.showBitmapWithFade(imageView, getBlurBitmap(), getBlurBitmap());
            ImageLoader.loadBlur(getActivity(), AppHelper.getCurrentUserAvatar(), 80, new ImageTarget<Bitmap>() {
                @Override
                public final void onResourceReady(Bitmap bitmap) {
                    AppHelper.showBitmapWithFade(imageView, bitmap, bitmap);
                }
            });
            parent.addView(imageView);
        } else {
            super.setLocalVideoVisible(visible);
        }
        // The gift layout shows only when the local video is not visible and the user is a prime
        // member with prime features on.
        final boolean primeEnabled = SessionManager.getInstance().isPrimeFeaturesEnabled();
        boolean curIsVip = primeEnabled && AccountHelper.getInstance().isPrimeMember();
        binding.giftLayout.setVisibility(visible == false && curIsVip ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUserProfileLoaded(UserProfile userProfile) {
        super.onUserProfileLoaded(userProfile);
        // With a null profile, the superclass call is the only effect.
        if (userProfile == null) {
            return;
        }
        this.userProfile = userProfile;
        ImageLoader.load(binding.chatBinding.avatarView, userProfile.getAvatarUrl());

        if (getContext() != null) {
            final Context context = getContext();
            final String avatarUrl = this.userProfile.getAvatarUrl();
            // Replaces the preview background with a blurred copy of the avatar; the binding is
            // checked because the image arrives later.
            ImageTarget<Bitmap> w = new ImageTarget<Bitmap>() {
                @Override
                public final void onResourceReady(Bitmap resource) {
                    LiveRoomBinding roomBinding = binding;
                    if (roomBinding != null) {
                        roomBinding.chatBinding.backgroundImage.setImageBitmap(resource);
                    }
                }
            };
            RequestBuilder<Bitmap> request = (RequestBuilder<Bitmap>) Glide.with(context)
                    .asBitmap()
                    .load(avatarUrl)
                    .apply(ImageLoader.defaultOptions())
                    .transform(new BlurTransformation(16, 5));
            request.into(w);
        }

        // The talent text and tag are revealed only for a non-empty talent.
        if (!TextUtils.isEmpty(userProfile.getTalent())) {
            ViewAnimations.animateVisibility(binding.headerBinding.talentText, View.INVISIBLE, true);
            ViewAnimations.animateVisibility(binding.headerBinding.talentTag, View.INVISIBLE, true);
            binding.headerBinding.talentText.setText(userProfile.getTalent());
        }
    }

    /**
     * Sets up the connecting preview before the call connects, and does nothing once connected. A
     * shortfall opens the recharge dialog, and the header and ripple come into view. With a loaded
     * profile, the anchor's video plays muted and looping, or album images fill the background.
     * One image is loaded directly; several go to the presenter's loadBitmaps.
     */
    public static void showAnchorMedia(VideoChatFragment fragment) {
        if (fragment.callConnected) {
            return;
        }

        // before the call is connected, prompt recharge if necessary
        boolean enough = AppHelper.hasEnoughCoinsWithExtra(fragment.videoPrice, fragment.superstarLevel);
        if (!enough) {
            fragment.showRechargeDialog();
        }

        fragment.binding.rippleView.setVisibility(View.VISIBLE);
        fragment.binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
        fragment.binding.headerBinding.backgroundView.setBackgroundColor(Color.TRANSPARENT);
        fragment.binding.headerBinding.infoView.setVisibility(View.GONE);

        fragment.binding.chatBinding.upperView.setVisibility(View.GONE);
        fragment.binding.chatBinding.placeholderView.setVisibility(View.GONE);

        if (fragment.userProfile == null) {
            return;
        }

        AnchorVideoInfo videoInfo = fragment.userProfile.getVideo();
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.b)) {
            fragment.binding.chatBinding.videoPlayer.setVisibility(View.VISIBLE);
            fragment.binding.chatBinding.videoPlayer.initPlayer();
            fragment.binding.chatBinding.videoPlayer.setOnPreparedListener(fragment);
            fragment.binding.chatBinding.videoPlayer.setOnCompletionListener(fragment);
            fragment.binding.chatBinding.videoPlayer.setLooping(true);
            fragment.binding.chatBinding.videoPlayer.setMute(true);
            fragment.binding.chatBinding.videoPlayer.prepare(videoInfo.b);
            fragment.binding.chatBinding.videoPlayer.start();

            // Clearing videoLayout and setting isVideoPlaying makes stopPreview reattach the local
            // renderer later.
            fragment.binding.videoLayout.removeAllViews();
            fragment.isVideoPlaying = true;

            final LiveRoomBinding b = fragment.binding;
            if (b != null) {
                b.chatBinding.videoPlayer.start();
            }

        } else {
            List<String> albums = fragment.userProfile.getAlbums();
            if (albums == null || albums.isEmpty()) {
                return;
            }
            if (albums.size() == 1) {
                ImageLoader.load(fragment.binding.chatBinding.backgroundImage, albums.get(0));
            } else {
                ((TimedPresent) fragment.presenter).loadBitmaps(albums, new AlbumCallback(fragment, 16));
            }
        }
    }


    /**
     * True unless this is a SwappableCallFragment; only normal calls start the preloader or
     * request cloud-anchor dialogs.
     */
    public boolean isNormalCall() {
        return !(this instanceof SwappableCallFragment);
    }

    /**
     * Lets onDestroy open the complaint screen; true here.
     */
    public boolean shouldShowComplain() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Every click, handled or not, also goes to super.onClick after the switch.
        switch (id) {
            case R.id.iv_recharge:
                this.showRechargeView(null, "menu");
                break;
            case R.id.iv_close:
                // Close asks for confirmation. The negative button gets a DismissAndRunListener
                // with HangupReportTask, and the positive one a DialogCloseListener. Outside taps
                // cancel the dialog, and errors from show are swallowed.
                HangupReportTask r = new HangupReportTask(this);
                FragmentActivity activity = getActivity();
                AlertDialog d = null;
                if (AppHelper.isActivityAlive(activity)) {
                    ButtonPairBinding2 ui = DataBindingUtil.inflate(
                            LayoutInflater.from(activity),
                            R.layout.dialog_video_chat_close, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
                    d = builder.setView(ui.getRoot())
                            .create();
                    ui.btnNegative.setOnClickListener(new DismissAndRunListener(d, r));
                    ui.btnPositive.setOnClickListener(new DialogCloseListener(d));
                    d.setCanceledOnTouchOutside(true);
                    try {
                        d.show();
                    } catch (Exception x) {

                    }
                }
                closeDialog = d;
                break;
            case R.id.iv_action:
            case R.id.tv_action:
                cancelConnect();
                break;
            case R.id.sb_connecting_blur:
            case R.id.tv_connecting_blur:
                // Toggling the switch fires blurSwitchListener, which stores and logs the change.
                binding.headerBinding.blurSwitch.setChecked(!binding.headerBinding.blurSwitch.isChecked());
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        // A failing super.onDestroy is logged and skipped so the cleanup below still runs.
        try {
            super.onDestroy();
        } catch (Exception x) {
            x.printStackTrace();
        }
        stopPreview();

        // 通话后进行投诉
        if (shouldShowComplain()) {
            // callDurationMillis is read before the releaseCall further down, so only a duration
            // saved by an earlier releaseCall opens the complaint screen.
            if (getActivity() != null && callDurationMillis > 0) {
                Bundle extra = new Bundle();
                extra.putString("url", this.remoteUser == null ? "" : this.remoteUser.getAvatarURL());
                extra.putString("name", this.remoteUser == null ? "" : this.remoteUser.getName());
                extra.putLong("duration", callDurationMillis);
                extra.putString("call_sid", lastSid);
                extra.putString("target_jid", contactId);
                Intent intent = new Intent(MiApp.instance, ComplainDialog.class);
                intent.putExtra("extra", extra);
                // The application context is not an activity, so the intent needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MiApp.instance.startActivity(intent);
            }
        }

        AppHelper.getMainHandler().removeCallbacks(this.connectTimeoutRunnable);
        ConfigPreferences.getInstance().unregisterListener(this);


        if (billingHelper != null) {
            billingHelper.release();
        }
        // Same once-only exit tracking as cancelConnect.
        if (!isCallEnded.getAndSet(true)) {
            AnalyticsEvents.trackCallExit(source, getCallSid(), stage, isReady, eventParams, getRoot(), anchorStatus);
        }
        // Removes the coin and price-timeout runnables so none of them fires after destroy.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.insufficientCoinsRunnable);
            this.handler.removeCallbacks(this.showRechargeRunnable);
            this.handler.removeCallbacks(this.timeoutRunnable);
        }
        BlockDialogManager.getInstance().removeListener(this);
        releaseCall();
        BillingDialogManager.getInstance().removeListener(this);
        SessionManager.getInstance().removeAccountListener(this);
        RewardManager.getInstance().requestReward();
    }

    @Override
    public void onCallBlur(String s, boolean blur) {

    }

    @Override
    public final void onUpdateIce(String status) {
        super.onUpdateIce(status);

        handler.post(new z0_2(this, 12));
    }

    @Override
    public void endVideoChat() {
        // After the superclass ends the chat, the history is saved, and the count-down view loses
        // its listener and stops.
        super.endVideoChat();
        reportCallEnd();
        if (binding != null) {
            this.binding.countDownView.setCountDownListener(null);
            this.binding.countDownView.cancel();
        }
    }

    @Override
    public final void releaseCall() {
        // Records the call time from this.call before super.releaseCall() runs, or 0 when there is
        // no call; onDestroy reads it for the complaint screen.
        callDurationMillis = this.call == null ? 0 : this.call.getCallTime();
        super.releaseCall();
    }

    public void reportCallEnd() {
        // A connected call is saved as type 1 and clears callConnected; an unconnected one is
        // saved as type 3, with start and end both now.
        if (this.callConnected) {
            callConnected = false;
            getVideoHistory().setVideoType(1);
        } else {
            getVideoHistory().setVideoType(3);
            getVideoHistory().setVideoStartTime(System.currentTimeMillis());
        }
        getVideoHistory().setVideoEndTime(System.currentTimeMillis());
        getVideoHistory().setSource("video_chat");
        VideoHistoryManager.instance.saveVideoHistory(getVideoHistory());
    }

    @Override
    public final void onPlaybackStateChanged() {

    }

    @Override
    public final void onProgress() {

    }

    @Override
    public void onFirstFrameRendered() {
        super.onFirstFrameRendered();
    }


    public void onDemandGiftReceived(MessageItem item) {
        // The message is cast to ChatMessage; pendingJid keeps the gift id even when no prop
        // matches it.
        pendingGiftMessage = (ChatMessage) item;
        this.pendingJid = pendingGiftMessage.giftId;
        VCProto.VPBProp p = AppHelper.findPropById(this.pendingJid);
        // A known prop fills in the demand text and the message's gift title and price. It also
        // makes the bottom bar buy the prop through PropPurchaseClickListener and swaps in its
        // preview.
        if (p != null) {
            binding.timeText.setText(AppHelper.getGiftDemandText(p));
            pendingGiftMessage.giftTitle = p.title;
            pendingGiftMessage.giftPrice = p.gemsPrice;
            binding.bottomLayout.setOnClickListener(new PropPurchaseClickListener(this, p));
            AnalyticsEvents.trackGiftMessageShow(pendingGiftMessage, contactId, true, "");
            String previewUrl = CallStatusUtil.getPreviewUrl(p);
            swapVideoPreview(previewUrl);
        } else {
            AnalyticsEvents.trackGiftMessageShow(pendingGiftMessage, contactId, false, "not_found");
        }
    }


    public final void showRechargeView(MainInfoListener<Boolean> callback, String source) {
        // The billing-show event is logged only when showView returns true, with the source and
        // the current balance.
        if (this.binding.rechargeView.showView(callback)) {
            long myCoins = AccountHelper.getInstance().getGemsBalance();
            EventParams p = AnalyticsEvents.newCommonParams();
            p.put("source", source);
            p.put("my_coins", String.valueOf(myCoins));
            AnalyticsEvents.sendEvent("event_video_billing_show", p);
        }
    }


    public final void hideViewsThenRecharge(final String source) {
        // Asks each panel to hide, each with a callback that opens the recharge view. When no
        // panel hid, the view opens at once; with a dead activity, nothing happens.
        if (AppHelper.isActivityAlive(getActivity())) {
            MainInfoListener<Boolean> callback = new MainInfoListener<Boolean>() {
                @Override
                public final void onResult(Boolean yes) {
                    showRechargeView(null, source);
                }
            };
            final AbsWidgetView[] widgets = {
                    binding.inputView, binding.giftsView, binding.stickerView, binding.emojisView
            };
            boolean handled = false;
            for (AbsWidgetView widget : widgets) {
                handled = widget.hideView(callback, true) || handled;
            }
            if (!handled) {
                showRechargeView(null, source);
            }
        }
    }

    public final Bitmap getBlurBitmap() {
        // Decodes at half width and height in RGB_565 (2 bytes per pixel): a 1080x1920 source
        // becomes 540x960, about 1 MB.
        if (defaultBackground == null || defaultBackground.isRecycled()) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 2;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            defaultBackground = BitmapFactory.decodeResource(getResources(), R.drawable.match_conn_default_bg, opts);
        }
        return defaultBackground;
    }

    /**
     * listeners
     */

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores and logs the blur choice like blurSwitchListener, then applies it locally: on
        // applies the overlay filter with an empty argument, off restores the saved beauty
        // settings. It then syncs the switch, tells the remote side while the call is live, and
        // rebuilds both video views with localVideoFirst.
        ConfigPreferences.getInstance().putBoolean("blur_switcher", isChecked);
        final String jid = contactId;
        EventParams p = AnalyticsEvents.newCommonParams();
        p.put("star_jid", jid);
        p.put("blur_status", String.valueOf(isChecked));
        AnalyticsEvents.sendEvent("event_video_blur_status", p);
        // 本地blur
        if (isChecked) {
            VideoCallRenderer.instance.applyOverlayFilter("");
            try {
                LBEToast.makeText(getActivity(), R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
            } catch (Exception x) {
                x.printStackTrace();
            }

        } else {
            presenter.applySavedBeauty();
        }

        // 通话blur
        bindBlurSwitch();
        if (call != null && !call.isCallEnded()) {
            XMPPCallManager.shared().sendBlur(call.getSid(), isChecked);
        }
        // 更换View
        if (AppHelper.isActivityAlive(getActivity())) {
            setLocalVideoVisible(localVideoFirst);
            setRemoteVideoVisible(localVideoFirst);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Grade and superstar level default to 0 without arguments.
        anchorGrade = getArguments() == null ? 0 : getArguments().getInt("anchor_grade");
        superstarLevel = getArguments() == null ? 0 : getArguments().getInt("superstar");
        firstShow = true;
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        if (AppHelper.isActivityAlive(getActivity()) && getActivity().getWindow() != null) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the preview video while the fragment is paused; onResume restarts it.
        if (isVideoPlaying && binding != null) {
            binding.chatBinding.videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVideoPlaying && binding != null) {
            binding.chatBinding.videoPlayer.start();
        }
        // On the return from the reward countdown, the retry runs with isRetryPending set, so
        // another shortfall ends the screen.
        if (resumeCallPending) {
            resumeCallPending = false;
            isRetryPending = true;
            onCallStarted(false);
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Once all required permissions are held, the call is started again, whatever the request
        // code.
        if (this.getContext() != null && this.isAdded() && PermissionHelper.hasPermissions(this.getContext(), AppPermissions.REQUIRED_PERMISSIONS)) {
            this.onCallStarted(false);
        }
    }

    @Override
    public final void setRead(long coins, boolean manual) {
        // Pushes the new balance to both panels and sets the reward second to 257.
        binding.giftsView.updateCoins(coins, manual);
        binding.rechargeView.updateCoins(coins, manual);
        BillingDialogManager.getInstance().setRewardSecond(257);
    }


    @Override
    public final void onVerifyResult(VCProto.IABVerifyResponse res, boolean success, PurchaseInfo info, com.android.billingclient.api.Purchase result) {

    }

    @Override
    public final void onDismiss() {
        // When a billing dialog closes with reward second 258, the countdown activity opens if
        // rewards are not blocked and the countdown is running, and the second becomes 257.
        final boolean isRewardLastSecond = BillingDialogManager.getInstance().currentSecond == 258;
        if (isRewardLastSecond) {
            final RewardManager r = RewardManager.getInstance();
            FragmentActivity activity = getActivity();
            if (!SessionManager.isRewardBlocked() && r.isCountingDown()) {
                BillingDialogManager.getInstance().setRewardSecond(257);
                MiCountDownActivity.launch(activity, true);
            }
        }
    }

    @Override
    public final void onChanged(ConfigPreferences.PrefKey<?> prefKey) {
        // Only the blur_switcher key refreshes the switch.
        if (prefKey.key.equals("blur_switcher")) {
            bindBlurSwitch();
        }
    }

    @Override
    public final void onBlockDialogChanged() {
        final String jid = contactId;
        // Logs the block with the time since presenter.startTime, tags eventParams with block, and
        // ends the call through terminateCall(false).
        long duration = AppHelper.elapsedSecondsSince(presenter.startTime);
        EventParams params = AnalyticsEvents.newCommonParams();
        params.putAll(AnalyticsEvents.buildAccountParams());
        params.put("target_jid", jid);
        params.put("duration", String.valueOf(duration));
        AnalyticsEvents.sendEvent("event_video_chat_user_blocked", params);
        eventParams.put("error_reason", "block");
        terminateCall(false);
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        // On an account change, the VIP dialog shows once, the first time the account is VIP or
        // lifetime VIP while coinsAlertShown is false. Balances are refreshed, and a pending VIP
        // chat request is retried.
        boolean coinsWarning = !coinsAlertShown && (AccountHelper.getInstance().isVip() || AccountHelper.getInstance().isLifetimeVip());
        if (coinsWarning) {
            coinsAlertShown = true;
        }

        binding.rechargeView.updateCoins(AccountHelper.getInstance().getGemsBalance(), true);
        binding.giftsView.updateCoins(AccountHelper.getInstance().getGemsBalance(), true);


        // More than 3 of remaining chat time undoes setStatus: isReady returns and the countdown
        // stops. Example: 4 passes, 3 does not.
        final boolean hasEnoughCoins = presenter.getRemainingChatTime() > 3;
        if (hasEnoughCoins) {
            this.presenter.isReady = true;
            this.binding.countDownView.cancel();
        }
        if (this.pendingVipCheck) {
            this.pendingVipCheck = false;
            this.respondToVipChat(true);
        }
        if (coinsWarning) {
            if (insufficientDialog == null) {
                insufficientDialog = VipDialogs.createVipSubscribeSuccessDialog(getActivity());
            }
            insufficientDialog.show();
            BillingDialogManager.getInstance().setRewardSecond(257);
        }
    }
}
