/*
 * Runs the chat layer of a live video call for one conversation thread. It shows incoming
 * messages, turns received gifts and emoji stickers into on-screen effects, sends stickers, gifts
 * and gift requests, runs a call timer and applies beauty camera filters. Both incoming messages
 * and the results of sends pass through handleIncomingMessage, which dispatches on the item type:
 * gifts go through handleGiftMessage to enqueueProp, and stickers go into emojiQueue and then
 * showNextEmoji. Each queue starts a display only when an item is added to an empty queue, so
 * later items wait behind the one playing. Wherever bindings are touched the view is cast to
 * VideoChatFragment2, and release stops the timer and removes the listeners.
 */
package com.galtavik.happy.module.live.present;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;
import app.analytics.AnalyticsEvents;
import callbacks.BoundConsumer;
import app.common.AppHelper;
import app.common.ImageFilter;
import app.common.VideoCallRenderer;
import constants.ViewTags;
import conversation.ConversationModel;
import app.databinding.TabsBinding;
import app.databinding.ImageFrameBinding;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableMap;
import download.CallNotifier;
import download.DownloadListener;
import download.ImageFormat;
import download.DownloadTask;
import download.FileDownloadTask;
import download.StickerFiles;
import effects.PropEffectLoader;
import gpu.filter.FilterPipeline;
import handlers.SwitchConsumer;
import app.message.CallEvent;
import app.message.CategoryItem;
import app.message.ChatMessage;
import items.ControlMessage;
import app.message.MessageInfo;
import app.items.ChatItemView;
import shop.catalog.MaterialItem;
import app.chat.message.MessageItem;
import app.chat.message.SendStatus;
import app.chat.message2.MessageActionCallback;
import app.chat.message2.MessageConvertAction;
import app.chat.message2.MessageConverter;
import app.chat.message2.MessageModule;
import app.chat.message2.MessageSenderFactory;
import app.params.EventParams;
import app.prefs.ConfigPreferences;
import callstatus.CallStatusUtil;
import timeutil.TimeFormat;
import android.util.Pair;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.activity.n_2;
import androidx.activity.result.c_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.happy.model.MaterialType;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.PollAnimationListener;
import com.galtavik.happy.module.live.fragment.RippleStateListener;
import com.galtavik.happy.module.live.fragment.VideoChatFragment2;
import com.galtavik.happy.module.live.view.VideoChatInputView;
import com.galtavik.happy.ui.widgets.BeautyView;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseLivePresenter
    implements MessageActionCallback, VideoChatInputView.TextRequestSendListener, BeautyView.GraduatedChangedListener, Handler.Callback, AccountInfoListener {
    /**
     * Message code for the once-per-second timer tick; handleMessage matches it by the literal 1,
     * so the two must stay equal.
     */
    protected static final int WHAT_ELAPSED = 1;

    /**
     * Props waiting to be shown; showNextProp reads the head without removing it.
     */
    public final ConcurrentLinkedQueue<VCProto.VPBProp> propQueue;
    public final AtomicBoolean isBusy;
    public final ConcurrentLinkedQueue<MaterialItem> emojiQueue;
    /**
     * Subscriptions that release hands to AppHelper.disposeAll.
     */
    public final LinkedHashSet pendingIds;
    /**
     * Props whose files are still downloading, keyed by the same prop key passed to
     * CallNotifier.download, so propListener can find them again by task url.
     */
    public final HashMap<String, VCProto.VPBProp> propsByKey;
    public final Context context;
    public final ChatItemView view;
    public final ArrayList<BeautyInfo> beautyInfos;

    /**
     * Adds vipChatPrice to the per-unit cost in getRemainingChatTime.
     */
    public boolean isVip;
    public boolean isReady;
    public final VCProto.UnitPrice unitPrice;
    /**
     * SystemClock.elapsedRealtime at timer start; 0 makes updateElapsedTime show a zero duration.
     */
    public long startTime;
    /**
     * Bound to the main looper with this presenter as callback, so timer ticks run on the UI
     * thread through handleMessage.
     */
    public final Handler handler;
    /**
     * Reported as the peer in analytics events.
     */
    public String targetJid;

    /**
     * Supplies the thread used for sending and for the current-thread check in onMessageDelete.
     */
    public final ConversationModel sessionHolder = new ConversationModel();

    /**
     * Sends the clicked emoji as a sticker message after logging an analytics event; the sent item
     * comes back through MessageSendObserver, which shows it and later reports its send status.
     */
    public final ItemClickListener2 emojiClickListener = new ItemClickListener2() {
        @Override
        public final void onItemClick(Object item) {
            MaterialItem materialItem = (MaterialItem) item;
            String targetJid = BaseLivePresenter.this.targetJid;
            String name = materialItem.material.name;
            EventParams eventParams = AnalyticsEvents.newCommonParams();
            eventParams.put("target_jid", targetJid);
            eventParams.put("emoji_name", name);
            AnalyticsEvents.sendEvent("event_send_emoji", eventParams);

            MessageSenderFactory actionSource = MessageModule.getInstance().getMessageSender();
            VCProto.Material material = materialItem.material;
            Observable observable = n_2.Y().sendMessageWithSticker(
                    material.thumbUrl, material.id, material.name
                    , sessionHolder.getThread(), null, 101);

            // MessageConvertAction maps the raw send result to a MessageItem before the observer
            // sees it.
            new ObservableMap<>(observable, new MessageConvertAction()).subscribe(new MessageSendObserver());
        }
    };

    /**
     * Receives finished downloads started by handleGiftMessage and queues the matching prop;
     * downloads whose url is not in propsByKey are ignored.
     */
    public final DownloadListener propListener = new DownloadListener() {
        @Override
        public final void onCompleted(DownloadTask event) {
            if (propsByKey.containsKey(((FileDownloadTask) event).url)) {
                VCProto.VPBProp prop = propsByKey.get(((FileDownloadTask) event).url);
                if (prop != null) {
                    enqueueProp(CallStatusUtil.getPropKey(prop), prop);
                }
            }
        }
    };

    /**
     * Creates the queues, binds the timer handler to the main looper, shows the current gem
     * balance and sets default unit prices.
     */
    public BaseLivePresenter(FragmentActivity activity, ChatItemView chatItemView) {
        isReady = true;
        propQueue = new ConcurrentLinkedQueue<>();
        isBusy = new AtomicBoolean(false);
        emojiQueue = new ConcurrentLinkedQueue<>();
        pendingIds = new LinkedHashSet<>();
        propsByKey = new HashMap<>();

        this.view = chatItemView;
        handler = new Handler(Looper.getMainLooper(), this);
        context = activity;
        beautyInfos = new ArrayList<>();

        // Shows the gem balance without the true flag that onChange passes for later balance
        // updates.
        this.view.setRead(AccountHelper.getInstance().getGemsBalance(), false);

        // Default prices used by getRemainingChatTime; with these, a non-VIP unit costs 30 and a
        // VIP unit costs 130, before extra gems.
        this.unitPrice = new VCProto.UnitPrice();
        this.unitPrice.msgChatPrice = 1;
        this.unitPrice.vipChatPrice = 100;
        this.unitPrice.videoChatPrice = 30;
    }

    public void onReset() {
    }

    /**
     * Stops receiving thread-cache callbacks and clears the module's current thread, the same
     * steps release ends with.
     */
    public final void detachFromManager() {
        MessageModule.getInstance().getThreadCache().listeners.remove(this);
        MessageModule.getInstance().currentThread = null;
    }

    /**
     * Returns how many whole units of chat the gem balance covers. The cost per unit is the video
     * price, plus the VIP price for VIP users, plus the star's extra gems. For example, non-VIP
     * with no extra gems gives 30, and a balance of 95 returns 95 / 30 = 3.
     */
    public final int getRemainingChatTime() {
        int extraGems = AppHelper.getStarCallExtraGems(this.view.getType());
        int n = isVip ? unitPrice.vipChatPrice + unitPrice.videoChatPrice : unitPrice.videoChatPrice;
        n += extraGems;
        // A zero cost would divide by zero, so it is treated as unlimited time.
        if (n == 0) {
            return Integer.MAX_VALUE;
        }

        long l = AccountHelper.getInstance().getGemsBalance();
        if (l == 0) {
            return 0;
        } else {
            // Integer division truncates, and a large balance over a small cost can overflow the
            // int cast.
            return (int) (l / n);
        }
    }

    /**
     * Shows the gift in the chat, then plays its effect in one of three ways. A file-backed prop
     * plays from its downloaded file if one is found, and is skipped otherwise. A prop that is
     * neither file-backed nor remote is downloaded first and queued by propListener once the
     * download completes. A remote prop is queued right away under its key.
     */
    public void handleGiftMessage(CallEvent giftEvent) {
        CallEvent filledEvent = AppHelper.fillPropDetailsChecked(giftEvent);
        view.setSender(filledEvent);
        VCProto.VPBProp pickGift = AppHelper.findPropById(giftEvent.giftId);
        // Unknown gifts, or gifts without an id, are shown as messages only.
        if (pickGift == null || TextUtils.isEmpty(pickGift.id)) {
            return;
        }
        if (CallStatusUtil.isFileBacked(pickGift)) {
            Pair download = CallStatusUtil.findDownload(pickGift);
            File file = download != null ? (File) download.second : null;
            if (file != null) {
                enqueueProp(file.getAbsolutePath(), pickGift);
            }
        } else if (!CallStatusUtil.isRemote(pickGift)) {
            String propKey = CallStatusUtil.getPropKey(pickGift);
            if (!TextUtils.isEmpty(propKey)) {
                // Registered before the download starts, so a fast completion still finds the
                // prop.
                propsByKey.put(propKey, pickGift);
                CallNotifier.getInstance().download(propKey);
            }
        } else {
            String propKey = CallStatusUtil.getPropKey(pickGift);
            enqueueProp(propKey, pickGift);
        }
    }

    /**
     * Writes the elapsed call time to the duration label and schedules the next tick one second
     * later; handleMessage calls back here, so the timer keeps running until release removes the
     * message. For example, 125000 ms shows as "02:05" and 3725000 ms as "1:02:05".
     */
    public final void updateElapsedTime() {
        long duration = 0L;
        if (startTime > 0L) {
            // Clamped at zero so a startTime later than the clock never shows a negative duration.
            duration = Math.max(0L, SystemClock.elapsedRealtime() - startTime);
        }
        String time;
        if (duration >= TimeUnit.HOURS.toMillis(1L)) {
            time = TimeFormat.format(duration, "H:mm:ss");
        } else {
            time = TimeFormat.format(duration, "mm:ss");
        }
        ((VideoChatFragment2) view).binding.durationText.setText(time);

        long i = TimeUnit.SECONDS.toMillis(1L);
        // Removing first keeps at most one pending tick, so calling this again does not speed up
        // the timer.
        handler.removeMessages(WHAT_ELAPSED);
        handler.sendEmptyMessageDelayed(WHAT_ELAPSED, i);
    }

    /**
     * Drops queued effects and pending downloads, disposes subscriptions, stops the timer and
     * unregisters from the account, download and thread-cache listeners.
     */
    public void release() {
        propQueue.clear();
        propsByKey.clear();
        emojiQueue.clear();
        AppHelper.disposeAll(pendingIds);
        handler.removeMessages(WHAT_ELAPSED);
        SessionManager.getInstance().removeAccountListener(this);

        DownloadListener listener = propListener;
        CallNotifier.getInstance();
        if (listener != null) {
            // The listener list of CallNotifier is static, so removal locks on the class.
            synchronized (CallNotifier.class) {
                CallNotifier.listeners.remove(listener);
            }
        }

        MessageModule.getInstance().getThreadCache().listeners.remove(this);
        MessageModule.getInstance().currentThread = null;
    }

    /**
     * Restarts timing from now and shows the first value immediately.
     */
    public void startTimer() {
        startTime = SystemClock.elapsedRealtime();
        updateElapsedTime();
    }

    @Override
    public final void onMessageForward(co.weldania.core.dao.Thread thread, MessageItem messageItem) {
        handleIncomingMessage(messageItem);
    }

    @Override
    public final void onMessageRetry(MessageItem messageItem) {
    }

    /**
     * Applies the chosen beauty preset and, only when the index was valid, stores it for
     * applySavedBeauty and logs the preset name.
     */
    @Override
    public final void graduatedIndexChanged(int i) {
        if (applyBeautyFilter(i)) {
            ConfigPreferences.getInstance().putInt("selected_beauty_index", i);
            BeautyInfo beautyInfo = beautyInfos != null && i >= 0 && i < beautyInfos.size() ? beautyInfos.get(i) : null;
            if (beautyInfo != null) {
                c_2.k("type", beautyInfo.getName(), "event_video_use_beauty");
            }
        }
    }

    /**
     * Plays the head of emojiQueue as a pop-up animation, but only when init is true, meaning the
     * queue was empty before the last offer. It returns true when an animation was started. The
     * image view is inflated once and reused. The animation pops in from a third of the screen
     * height below, holds, then flies up the same distance while fading out.
     */
    public final boolean showNextEmoji(boolean init) {
        boolean isNotEmpty = !emojiQueue.isEmpty();
        boolean shown = false;
        if (!isNotEmpty) {
            return false;
        }
        if (init) {
            MaterialItem element = emojiQueue.element();
            VideoChatFragment2 fragment = (VideoChatFragment2) view;
            if (element != null) {
                // First use: inflate the emoji view into the container and size and position it.
                if (fragment.emojiBinding == null) {
                    fragment.emojiBinding = (ImageFrameBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(),
                            R.layout.view_image_view, fragment.binding.emojiContainer, true);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.emojiBinding.imageFrame.getLayoutParams();
                    layoutParams.height = fragment.getResources()
                            .getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
                    layoutParams.width = fragment.getResources().getDimensionPixelSize(R.dimen.video_emoji_animator_icon_size);
                    // bottom | center_horizontal
                    layoutParams.gravity = 81;
                    int height = ((TabsBinding) fragment.binding.emojisView.binding).container.getHeight();
                    // The tab container height is 0 before layout, so 224 dp is used as the bottom
                    // margin until it is measured.
                    layoutParams.bottomMargin = height == 0 ? DeviceUtils.dpToPx(MiApp.instance, 224) : height;
                    fragment.emojiBinding.imageFrame.setLayoutParams(layoutParams);
                    fragment.emojiBinding.imageFrame.setTag(ViewTags.EMOJI_TAG);
                }
                Object tag;
                if (fragment.binding.emojiContainer.getChildCount() > 0) {
                    tag = fragment.binding.emojiContainer.getChildAt(0).getTag();
                } else {
                    tag = null;
                }
                // reuse the emoji view if it is already the shown child
                if (!(tag != null && tag instanceof Integer && tag == ViewTags.EMOJI_TAG)) {
                    fragment.binding.emojiContainer.removeAllViews();
                    fragment.binding.emojiContainer.addView(fragment.emojiBinding.getRoot());
                }
                fragment.binding.emojiContainer.setVisibility(View.VISIBLE);
                UIHelper.loadUrlOrPathImage(fragment.emojiBinding.imageView, element.material.thumbUrl, element.name);
                View root = fragment.emojiBinding.getRoot();
                PollAnimationListener animationListener = new PollAnimationListener(fragment);
                AnimatorSet set = new AnimatorSet();
                // For example, a screen height of 1920 gives an offset of 640 px for both the
                // entry and the exit movement.
                float offset = DeviceUtils.getScreenHeight() / 3;
                root.setTranslationY(offset);
                root.setScaleX(0.0F);
                root.setScaleY(0.0F);
                ObjectAnimator showAnimator = ObjectAnimator.ofPropertyValuesHolder(root,
                        PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)),
                        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)),
                        PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0.0F, offset),
                        Keyframe.ofFloat(1.0F, 0.0F)),
                        PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, 1.0F)));
                // Scale, rise and fade-in take 480 ms after a 100 ms delay; the overshoot makes
                // the icon briefly grow past full size.
                showAnimator.setDuration(480L);
                showAnimator.setInterpolator(new OvershootInterpolator());
                showAnimator.setStartDelay(100L);
                ObjectAnimator hideAnimator = ObjectAnimator.ofPropertyValuesHolder(root,
                        PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(1.0F, 0.0F)),
                        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(1.0F, 0.0F)),
                        PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, Keyframe.ofFloat(0.0F, 0.0F),
                        Keyframe.ofFloat(1.0F, -offset)),
                        PropertyValuesHolder.ofKeyframe(View.ALPHA, Keyframe.ofFloat(0.0F, 1.0F),
                        Keyframe.ofFloat(1.0F, 0.0F)));
                // The hide step waits 1000 ms after the show step ends, so the icon stays visible
                // for about a second before shrinking and rising out.
                hideAnimator.setStartDelay(1000L);
                hideAnimator.setDuration(600L);
                hideAnimator.setInterpolator(new AnticipateOvershootInterpolator(3.0F));
                set.playSequentially(showAnimator, hideAnimator);
                set.addListener(animationListener);
                set.start();
                shown = true;
            }
        }

        return shown;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                updateElapsedTime();
                return true;
        }
        return false;
    }

    /**
     * Sends a gift message for the prop through the current session; the result goes through
     * MessageSendObserver like other sends.
     */
    public void sendProp(VCProto.VPBProp prop, String entityId, String localPath) {
        MessageSenderFactory actionSource = MessageModule.getInstance().getMessageSender();
        MessageSenderFactory.sendGift(sessionHolder, prop, false, -1L, localPath, entityId, 101)
                .subscribe(new MessageSendObserver());
    }

    /**
     * Sends a message asking the peer for this gift, using the localized request text with the
     * prop id and gem price.
     */
    public final void sendDemandGift(VCProto.VPBProp prop) {
        MessageSenderFactory actionSource = MessageModule.getInstance().getMessageSender();
        co.weldania.core.dao.Thread thread = sessionHolder.getThread();
        String id = prop.id;
        int gemsPrice = prop.gemsPrice;
        String description = context.getString(R.string.gift_demand_desc);
        Observable observable = n_2.Y().sendMessageWithDemandGift(description, id, gemsPrice, thread, null);
        MessageConvertAction mapper = new MessageConvertAction();
        new ObservableMap<>(observable, mapper).subscribe(new MessageSendObserver());
    }

    /**
     * Loads and starts the effect for the head of propQueue when init is true. Effects are started
     * only while the fragment's activity is alive, and the result says whether one was started. If
     * resolving or loading throws, the failing head is removed and the next prop is tried, so one
     * bad prop does not block the rest.
     */
    public final boolean showNextProp(boolean init) {
        boolean shown = false;
        if (!init) {
            return false;
        }

        boolean isEmpty = propQueue.isEmpty();
        if (isEmpty) {
            return false;
        }

        try {
            Pair propFiles = CallStatusUtil.resolvePropFiles(propQueue.element());
            VideoChatFragment2 fragment2 = (VideoChatFragment2) view;
            if (AppHelper.isActivityAlive(fragment2.getActivity())) {
                FragmentActivity activity = fragment2.getActivity();
                Single single = new PropEffectLoader(activity).load(propFiles, new RippleStateListener(fragment2));
                BoundConsumer onSuccess = new BoundConsumer(fragment2, 16);
                SwitchConsumer onError = new SwitchConsumer(21);
                single.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
                shown = true;
            }
            return shown;
        } catch (Exception e) {
            e.printStackTrace();
            propQueue.poll();
            // Each retry removes one item, so the recursion ends once the queue is empty.
            return showNextProp(true);
        }
    }

    /**
     * Reapplies the stored beauty preset unless the blur switch is on.
     */
    public final void applySavedBeauty() {
        if (ConfigPreferences.getInstance().readBoolean("blur_switcher")) {
            return;
        }
        int selectedBeautyIndex = ConfigPreferences.getInstance().readInt("selected_beauty_index");
        applyBeautyFilter(selectedBeautyIndex);
    }

    /**
     * Applies the preset at index to the camera filter and returns whether the index was valid.
     * The filter-use event is sent even for an invalid index. Camera parameters change only when
     * the renderer has a camera helper.
     */
    public final boolean applyBeautyFilter(int index) {
        BeautyInfo beautyInfo = beautyInfos != null && index >= 0 && index < beautyInfos.size() ? beautyInfos.get(index) : null;

        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("filter_index", String.valueOf(index));
        AnalyticsEvents.sendEvent("event_use_filter", params);

        VideoCallRenderer renderer = VideoCallRenderer.instance;
        ImageFilter buffer = renderer.cameraHelper;
        if (buffer != null && beautyInfo != null) {
            buffer.setParameter(beautyInfo.getCheek(), 6);
            renderer.cameraHelper.setParameter(beautyInfo.getChin(), 7);
            renderer.cameraHelper.setParameter(beautyInfo.getDermabrasion(), 3);
            renderer.cameraHelper.setParameter(beautyInfo.getEye(), 5);
            renderer.cameraHelper.setParameter(beautyInfo.getRosy(), 1);
            renderer.cameraHelper.setParameter(beautyInfo.getWhite(), 4);

            String url = beautyInfo.getFilterMaterial().downloadUrl;
            ImageFilter current = renderer.cameraHelper;
            if (current != null) {
                FilterPipeline pipeline = current.pipeline;
                // An empty filter url turns the filter off; otherwise the new path is stored and
                // marked as changed.
                if (TextUtils.isEmpty(url)) {
                    pipeline.enabled = false;
                } else {
                    pipeline.filterPath = url;
                    pipeline.filterChanged = true;
                    pipeline.enabled = true;
                }
            }
        }
        return beautyInfo != null;
    }

    /**
     * Called with a message whose send status has changed, from the message module or from
     * MessageSendObserver. Messages outside the current thread are ignored. For gifts it logs the
     * send result and refreshes the account after a successful send. For chat messages it fills in
     * the gift title and price before logging. Finally it redraws the matching row in the chat
     * list.
     */
    @Override
    public final void onMessageDelete(MessageItem messageItem) {
        if (messageItem == null) return;
        if (!(MessageModule.getInstance().isCurrentThread(sessionHolder.getThread()))) return;

        if (messageItem instanceof CallEvent) {
            CallEvent giftItem = (CallEvent) messageItem;
            if (giftItem.status == SendStatus.SendSuccess) {
                // A successful gift spends gems, so account info is fetched again to update the
                // balance.
                SessionManager.getInstance().fetchAccountInfo(null);
            }

            String source;
            // A gift whose id matches the fragment's pending value is logged as answering a star's
            // request.
            if (TextUtils.equals(giftItem.giftId, ((VideoChatFragment2) view).pendingJid)) {
                source = "star_ask_for_gifts";
            } else {
                source = "gift_button";
            }
            String thisTargetJid = targetJid;
            int anchorGrade = view.getStatus();
            int superstar = view.getType();
            EventParams eventParams = AnalyticsEvents.newCommonParams();
            eventParams.put("target_jid", thisTargetJid);
            eventParams.put("gift_id", giftItem.giftId);
            eventParams.put("gift_name", giftItem.giftTitle);
            eventParams.put("source", source);
            eventParams.put("is_vip", String.valueOf(giftItem.vip));
            eventParams.put("price", String.valueOf(giftItem.giftPrice));
            eventParams.put("result", giftItem.status.name());
            eventParams.put("anchor_grade", String.valueOf(anchorGrade));
            eventParams.put("superstar", String.valueOf(superstar));
            AnalyticsEvents.sendEvent("event_send_gift_result", eventParams);
        } else if (messageItem instanceof ChatMessage) {
            ChatMessage chatItem = (ChatMessage) messageItem;
            VCProto.VPBProp prop = AppHelper.findPropById(chatItem.giftId);
            if (prop != null) {
                chatItem.giftTitle = prop.title;
                chatItem.giftPrice = prop.gemsPrice;
            }
            String thisTargetJid = targetJid;
            EventParams eventParams = AnalyticsEvents.newCommonParams();
            eventParams.put("gift_id", chatItem.giftId);
            eventParams.put("gift_name", chatItem.giftTitle);
            eventParams.put("price", String.valueOf(chatItem.giftPrice));
            eventParams.put("result", chatItem.status.name());
            eventParams.put("from_jid", SessionManager.getCurrentJid());
            eventParams.put("to_jid", thisTargetJid);
            AnalyticsEvents.sendEvent("event_star_send_gift_message_result", eventParams);
        }

        VideoChatFragment2 fragment = (VideoChatFragment2) view;
        // Replaces the row found by indexOf with the updated item so that only that row redraws;
        // items not in the list are left alone.
        int i = fragment.messageAdapter.items.indexOf(messageItem);
        if (i >= 0) {
            fragment.messageAdapter.items.set(i, messageItem);
            fragment.messageAdapter.notifyItemChanged(i);
        }
    }

    /**
     * Queues a prop and starts it only if the queue was empty, since otherwise another effect is
     * already waiting or playing; an empty key drops the prop.
     */
    public final void enqueueProp(String propKey, VCProto.VPBProp prop) {
        if (TextUtils.isEmpty(propKey)) {
            return;
        }
        boolean isEmpty = propQueue.isEmpty();
        propQueue.offer(prop);
        showNextProp(isEmpty);
    }

    /**
     * Refreshes the displayed gem balance when account info changes.
     */
    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        if (accountInfo != null) {
            long gemsBalance = AccountHelper.getInstance().getGemsBalance();
            view.setRead(gemsBalance, true);
        }
    }

    /**
     * Shows an incoming or just-sent message if it belongs to the current thread. Pings, gifts,
     * stickers and chat messages are handled, then the message is marked as read and saved.
     * Control messages and other types return before being marked read.
     */
    public final void handleIncomingMessage(MessageItem messageItem) {
        MessageModule actionSource = MessageModule.getInstance();
        boolean isCurrent;
        // The current-thread check locks the module instance, so it does not race with thread
        // changes made under the same lock.
        synchronized (actionSource) {
            if (messageItem != null && messageItem.getMessage() != null) {
                isCurrent = actionSource.isCurrentThread(messageItem.getMessage().getThread());
            } else {
                isCurrent = false;
            }
        }
        if (!isCurrent) {
            return;
        }

        if (messageItem instanceof ControlMessage) {
            return;
        }
        if (messageItem instanceof MessageInfo) {
            MessageInfo pingItem = (MessageInfo) messageItem;
            view.setSender(pingItem);
        } else if (messageItem instanceof CallEvent) {
            handleGiftMessage((CallEvent) messageItem);
        } else if (messageItem instanceof CategoryItem) {
            CategoryItem stickItem = (CategoryItem) messageItem;
            view.setSender(stickItem);
            // Builds a MaterialItem for the emoji animation: the thumbnail url comes from the
            // message, and the name is set to a local file path when one can be found.
            MaterialItem.MaterialBuilder builder = new MaterialItem.MaterialBuilder();
            VCProto.Material material = new VCProto.Material();
            material.name = stickItem.title;
            material.id = stickItem.resourceId;
            material.thumbUrl = stickItem.iconUrl;
            builder.type = 2;
            builder.material = material;
            String resolvedPath = null;

            // resolve the local image path of this emoji from its category package
            ArrayList<VCProto.MaterialCategory> categories = AppHelper.getMaterialCategories(MaterialType.EMOJI
                    , SessionManager.getInstance().getMainInfo());
            if (!categories.isEmpty()) {
                // The labeled break ends both loops at the first material with a matching id, even
                // if no path could be built; the name then stays null.
                dumb:
                for (VCProto.MaterialCategory category : categories) {
                    for (VCProto.Material m : category.materials) {
                        if (TextUtils.equals(m.id, material.id)) {
                            String zipDirPath = CallNotifier.getInstance().resolvePackagePath(category.packageUrl);
                            String fileNameBase = material.name;
                            if (!(TextUtils.isEmpty(zipDirPath) || TextUtils.isEmpty(fileNameBase))) {
                                resolvedPath = StickerFiles.resolve(zipDirPath, fileNameBase);
                                resolvedPath = StickerFiles.withExtension(resolvedPath, ImageFormat.PNG);
                            }
                            break dumb;
                        }
                    }
                }
            }

            builder.name = resolvedPath;
            MaterialItem emojiItem = new MaterialItem(builder);

            boolean isEmpty = emojiQueue.isEmpty();
            emojiQueue.offer(emojiItem);
            // Starts the animation only when nothing was queued before.
            showNextEmoji(isEmpty);
        } else if (messageItem instanceof ChatMessage) {
            ChatMessage textItem = (ChatMessage) messageItem;
            view.setSender(textItem);
        } else {
            return;
        }

        if (messageItem.getMessage() != null) {
            messageItem.getMessage().setIsRead(true);
        }
        MessageConverter.updateMessage(messageItem);
    }

    /**
     * Observes one send and tracks the last item it emitted. An item not yet in the chat list is
     * shown as new. A later emission for an item already listed passes its status to the item
     * stored earlier. Errors mark the stored item as failed and completion marks it as sent, both
     * reported through onMessageDelete.
     */
    public final class MessageSendObserver implements Observer {
        public MessageItem messageItem;

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        @Override
        public final void onNext(Object msgObject) {
            MessageItem messageItem = (MessageItem) msgObject;
            MessageItem pending = null;
            // Matches on entityId, so the item is found even when the emitted object is a
            // different instance.
            for (int i = 0; i < ((VideoChatFragment2) view).messageAdapter.items.size(); i++) {
                MessageItem item2 = (MessageItem) ((VideoChatFragment2) view).messageAdapter.items.get(i);
                if (TextUtils.equals(item2.entityId, messageItem.entityId)) {
                    pending = item2;
                    break;
                }
            }
            if (pending == null) {
                handleIncomingMessage(messageItem);
            } else {
                SendStatus status = messageItem.status;
                if (this.messageItem != null) {
                    this.messageItem.status = status;
                    // The status goes to the item from the previous emission, because that is the
                    // instance already handed on for display.
                    onMessageDelete(this.messageItem);
                }
            }
            // Kept so that onError and onComplete can update the last item emitted.
            this.messageItem = messageItem;
        }

        @Override
        public final void onError(Throwable throwable) {
            SendStatus status = SendStatus.SendFailed;
            if (this.messageItem != null) {
                this.messageItem.status = status;
                onMessageDelete(this.messageItem);
            }
        }

        @Override
        public final void onComplete() {
            SendStatus status = SendStatus.SendSuccess;
            if (this.messageItem != null) {
                this.messageItem.status = status;
                onMessageDelete(this.messageItem);
            }
        }
    }
}
