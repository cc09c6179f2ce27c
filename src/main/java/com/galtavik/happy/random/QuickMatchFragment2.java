/*
 * Runs the quick-match screen on top of VideoChatFragment. It asks the AnchorService for a
 * partner, receives MatchResult events, and turns a success either into an outgoing P2P call, when
 * the local user is caller, or into a wait for the incoming call. Progress shows in stateLiveData:
 * MATCHING while searching, CONNECTING once a call is prepared. Timed steps are handler messages
 * handled in handleMessage: 1005 logs a match overtime, 1006 runs startMatching, 1007 cancels a
 * waiting match and 1008 resends the match request every 20 s. Layouts are inflated lazily into
 * contentContainer: matchBinding by setupMatchView, loadingBinding by showLoadingView and
 * connectingBinding by showConnectingView. Several methods return early while matchBinding is
 * null.
 */
package com.galtavik.happy.random;

import account.AccountHelper;
import account.SessionManager;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFilter;
import app.analytics.AnalyticsEvents;
import app.chat.api.AnchorService;
import app.databinding.HintView;
import app.databinding.LoadingViewBinding;
import app.databinding.SelectableItemBinding;
import app.common.AppHelper;
import app.common.CallState;
import app.common.BitmapCallback;
import app.common.ImageFilter;
import app.common.VideoCallRenderer;
import app.common.VideoHistoryManager;
import app.common.VipDialogs;
import app.action.ChatConfig;
import app.dialog.ConnectionStateMonitor;
import errors.ErrorLogger;
import events.Event;
import events.EventType;
import events.MessageEventFilter;
import image.ImageLoader;
import app.items.ChatItemView;
import app.model.MatchResult;
import app.model.UserInfo;
import app.params.EventParams;
import com.galtavik.happy.utility.ResultCallback;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.activities.view.ChatEntryView;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.HideRippleRunnable;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.module.live.present.BaseLivePresenter;
import com.galtavik.happy.module.live.present.TimedPresent;
import com.galtavik.happy.module.live.view.AbsWidgetView;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.MainInfoListener;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class QuickMatchFragment2 extends VideoChatFragment implements
    ConnectionStateMonitor.StateListener {

  /**
   * Set in onStop when no conversation is running and cleared in onStart. While it is set,
   * reportCallMonitor does not post the preview fade.
   */
  public boolean stopped = false;
  /**
   * Subscription to MatchResult events. startMatching creates it only while it is null; onStop
   * disposes and nulls it so the next startMatching subscribes again.
   */
  public LambdaObserver matchDisposable;
  /**
   * Started by onCallConnected only when the paid female filter applies. Any earlier timer in this
   * field is cancelled first; endVideoChat and onDestroy cancel and drop it.
   */
  public AutoRenewTimer matchCountdown;
  /**
   * Full-screen ImageView showing the frame decoded from ChatConfig.cachePath. showBackgroundImage
   * adds it to backgroundFrame, FadeOutPreviewTask fades it and FadeOutListener removes it.
   */
  public ImageView backgroundImage;
  /**
   * Makes reportCallMonitor post the fade only once. showBackgroundImage resets it to false when a
   * new preview may be shown.
   */
  public boolean fadingPreview = false;
  /**
   * Partner avatar laid over backgroundFrame while connecting and reused across matches. It is
   * removed 200 ms after onCallConnected or in endVideoChat.
   */
  public ImageView avatarImage;
  /**
   * Last blur flag received in onCallBlur. Together with vipModeOn, it makes setRemoteVideoVisible
   * show an avatar image in place of the remote video.
   */
  public boolean blurred = false;
  public boolean needsReset = true;
  /**
   * Set by startMatching. Each waiting_time and match duration logged later is the current time
   * minus this value.
   */
  public long matchStartTime;
  /**
   * Set by a successful match. While true, handleMatchResult treats further results as extra
   * matches to cancel or log and never starts a second call. The skip button and endVideoChat
   * clear it.
   */
  public boolean isMultiMatch = false;
  /**
   * Analytics parameters for a match attempt. startMatching writes the user fields,
   * handleMatchResult adds the match_* fields and the request error handler adds error_reason.
   */
  public final EventParams matchParams = new EventParams<>();
  public YesNoDialogFragment callback;
  public LoadingViewBinding loadingBinding;
  public HintView connectingBinding;
  public SelectableItemBinding matchBinding;
  /**
   * Partner jid and chat id of the latest normal or qc match. The skip button sends a match chat
   * cancel with them, then clears both so the cancel is sent once.
   */
  public String matchedJid, matchChatId;
  /**
   * True when the local user was the caller of that match; it selects P2P_CALLER or P2P_CALLEE for
   * the skip cancel.
   */
  private boolean matchCaller;
  /**
   * Countdown shown with the connecting view. showConnectingView replaces it and
   * cancelConnectingTimer cancels it.
   */
  public HintCountDownTimer connectingCountdown;
  /**
   * Set when onCallEnded receives the jid local_timeout and cleared by a successful match. While
   * set, each call end outside the connecting-retry path also runs cancelMatch.
   */
  public boolean localTimeout;
  /**
   * Registered for the next-match action in onActivityCreated, only when the activity is alive,
   * and unregistered in onDestroy.
   */
  public BroadcastReceiver matchReceiver;
  public androidx.appcompat.app.AlertDialog rechargeDialog;
  public boolean matchPending;
  /** Whether matching is on; QuickMatchFragment turns it off until the user starts waiting. */
  public boolean isMatching = true;
  /** The auto-renewal tip shows once per fragment, when the renewal dialog is declined. */
  public boolean showRenewalTips = true;

  /**
   * Gender filter sent with every match request. female counts as paid when main info has a
   * positive matchFilterPrice, and updateFilterIcon(-1) falls back to both when coins run short.
   */
  public String targetGender = "both";
  /**
   * While true, QuickMatchPresenter.onReset pushes no status or timestamp updates. onCallConnected
   * (with the paid filter) and endVideoChat set it.
   */
  public boolean timerPaused = true;

  public static final int ZERO = 0;

  /**
   * True only for the female target with a positive matchFilterPrice. female with price 0, missing
   * main info or any other gender all give false.
   */
  public static boolean isFemaleFilterPaid(String targetGender) {
    VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
    boolean hasFilterPrice = response != null && response.matchFilterPrice > 0;
    return "female".equals(targetGender) && hasFilterPrice;
  }

  @Override
  public void onCallSetup(String remoteJid) {
    Objects.toString(stateLiveData.getValue());
    // Call setup means the awaited call arrived, so the 1007 cancel that handleMatchResult
    // schedules 40 s ahead for a callee is dropped.
    handler.removeMessages(1007);
    // A new call arriving during a conversation is logged as user_connecting_with_other and
    // rejected; every other state hands setup to the base class.
    if (stateLiveData.getValue() == CallState.CONVERSATION) {
      AnalyticsEvents.trackCallIn(remoteJid, "web_rtc_fragment",
          AppHelper.getCallSourceById(remoteJid),"user_connecting_with_other");
      XMPPCallManager.shared().sendCallReject(remoteJid);
    } else if (stateLiveData.getValue() == CallState.MATCHING) {
      super.onCallSetup(remoteJid);
    } else {
      super.onCallSetup(remoteJid);
    }
  }

  /**
   * Shows the partner avatar full-screen behind the connecting UI, only while CONNECTING or
   * MATCHING and with a live activity. The blur bitmap appears first, and the loaded avatar
   * replaces it when it arrives.
   */
  public final void showAvatarPreview(String avatarUrl) {
    Activity activity = getActivity();
    if (!AppHelper.isActivityAlive(activity)) return;
    if (stateLiveData.getValue() == CallState.CONNECTING || stateLiveData.getValue() == CallState.MATCHING) {
      if (null == avatarImage) {
        avatarImage = new ImageView(activity);
      }
      avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      avatarImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      AppHelper.showBitmapWithFade(avatarImage, getBlurBitmap(), getBlurBitmap());
      ImageLoader.loadBitmap(activity, avatarUrl, 80, new ResultCallback<Bitmap>() {
        @Override
        public void onResult(Bitmap bitmap) {
          avatarImage.setImageBitmap(bitmap);
        }
      });

      // The ImageView is reused across matches, so it is added only when detached; adding a view
      // that already has a parent throws IllegalStateException.
      if (avatarImage.getParent() == null) {
        binding.backgroundFrame.addView(avatarImage);
      }
    }
  }

  @Override
  public void onUserProfileLoaded(UserProfile remoteUser) {
    super.onUserProfileLoaded(remoteUser);
    // Rebinds the connecting hint to the fragment's remoteUser once the profile load finishes,
    // because the view may have been bound before the profile was known.
    if (connectingBinding != null) connectingBinding.bindUser(UserProfile.convert(this.remoteUser));
  }

  /**
   * A negative position checks whether the paid filter is still affordable. For example, a priced
   * female filter with too few coins shows icon 2 and resets targetGender to both. Missing main
   * info makes isFemaleFilterPaid false, so nothing changes.
   */
  public final void updateFilterIcon(int filterPos) {
    if (null == matchBinding) return;
    int[] icons = MatchFilterDialog.FILTER_ICONS;
    if (filterPos < 0) {
      VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
      boolean hasEnoughCoins = response != null && AppHelper.hasEnoughCoins(response.matchFilterPrice);
      if (!hasEnoughCoins && isFemaleFilterPaid(targetGender)) {
        matchBinding.badgeIcon.setImageResource(icons[2]);
        targetGender = "both";
      }
    } else {
      // Positions above 2 are clamped to 2: 5 shows icons[2], while 1 shows icons[1].
      filterPos = filterPos < 0 ? 2 : filterPos > 2 ? 2 : filterPos;
      matchBinding.badgeIcon.setImageResource(icons[filterPos]);
    }
  }

  @Override
  public void onCallPrepared() {
    super.onCallPrepared();
    // Entering CONNECTING here lets onCallEnded retry matching, rather than ending, when the call
    // drops before it connects.
    stateLiveData.setValue(CallState.CONNECTING);
    // Gender falls back to an empty string when remoteUser or its gender string is null.
    String sex = remoteUser == null ? "" : remoteUser.getGenderStr();
    UserInfo userInfo = new UserInfo(sex == null ? "" : sex,
        remoteUser != null ? remoteUser.getAvatarURL() : "");
    if(loadingBinding!=null){
      LoadingView loadingView = loadingBinding.loadingView;
      if(loadingView!=null)
      loadingView.loadMatchUser(userInfo);
    }
  }

  public void showConnectingViewCancel() {
    // When offline, the tap only shows a toast and the state stays as it was; otherwise the state
    // goes to MATCHING and message 1006 runs startMatching.
    if (!DeviceUtils.isNetworkConnected(getActivity())) {
      LBEToast.makeText(MiApp.instance, R.string.no_connection, Toast.LENGTH_SHORT).show();
      return;
    }
    stateLiveData.setValue(CallState.MATCHING);
    showLoadingView();
    handler.sendEmptyMessage(1006);
  }

  @Override
  public void onCallConnected() {
    // With the paid female filter, each connected call restarts the auto-renew timer, cancelling
    // the previous one first.
    super.onCallConnected();
    if (isFemaleFilterPaid(targetGender)) {
      timerPaused = true;
      if (matchCountdown != null) {
        matchCountdown.cancel();
      }
      matchCountdown = new AutoRenewTimer(this);
      matchCountdown.start();
    }

    // The UI swap waits 200 ms after connection: the avatar preview is removed, the connecting
    // countdown stops, widgets reset and the remote video is shown.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (null != avatarImage && null != avatarImage.getParent()) {
          ((ViewGroup) avatarImage.getParent()).removeView(avatarImage);
        }
        cancelConnectingTimer();
        showFloatingWidgets(true);
        setRemoteVideoVisible(localVideoFirst);
        binding.floatView.startFloat();
      }
    }, 200);
  }

  @Override
  public final boolean isNormalCall() {
    return false;
  }

  @Override
  public final boolean shouldShowComplain() {
    return false;
  }

  @Override
  public final boolean shouldReportEntry() {
    return false;
  }

  @Override
  public final void reportCallEnd() {
    // Only calls that connected are saved, as type 1 with source quick_match. callConnected is
    // then cleared so a later end does not save the same call again.
    if (callConnected) {
      videoHistory = getVideoHistory();
      if (videoHistory == null) return;
      videoHistory.setVideoType(1);
      videoHistory.setVideoEndTime(System.currentTimeMillis());
      videoHistory.setSource("quick_match");
      VideoHistoryManager.instance.saveVideoHistory(videoHistory);
    }
    callConnected = false;
  }

  @Override
  public final VideoHistoryInfo getVideoHistory() {
    // Builds a new record when none exists or the cached one belongs to another jid. With an empty
    // contactId, the cached value is returned as is, possibly null.
    if (!TextUtils.isEmpty(contactId)) {
      VideoHistoryInfo info = videoHistory;
      if (info == null || !contactId.equals(info.getJId())) {
        VideoHistoryInfo.Builder builder = VideoHistoryInfo.Builder.newBuilder().withJId(contactId);
        // User id falls back to 0 without a remoteUser; video type is 2 when wasDestroyed is set,
        // otherwise 1.
        videoHistory = builder.withUserId(remoteUser == null ? 0L : remoteUser.getId().longValue())
            .withVideoType(wasDestroyed ? 2 : 1).build();
      }
    }
    return videoHistory;
  }

  /**
   * Drops the current partner and searches again without calling terminateCall, unlike
   * restartMatching. Message 1007, the next-match broadcast and local timeouts use it.
   */
  public void cancelMatch() {
    if (call != null) {
      XMPPCallManager.shared().sendCallCancel(call.getSid());
    }
    cancelConnectingTimer();
    binding.connectedView.setVisibility(View.GONE);
    stateLiveData.setValue(CallState.MATCHING);
    showLoadingView();
    handler.sendEmptyMessage(1006);
  }

  @Override
  public void onCallEnded(String remoteJid) {
    // remove ChatEntryView
    View chatEntryView = findChatEntryView();
    if (chatEntryView != null) {
      chatEntryView.setVisibility(View.GONE);
      try {
        if (chatEntryView.getParent() != null) {
          ((ViewGroup) chatEntryView.getParent()).removeView(chatEntryView);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // A call that ends while still CONNECTING and never connected goes straight back to matching
    // and skips the base end handling.
    if (!callConnected && stateLiveData.getValue() == CallState.CONNECTING) {
      restartMatching();
    } else {
      super.onCallEnded(remoteJid);
      if ("local_timeout".equals(remoteJid)) localTimeout = true;
      // Once localTimeout is set, the end is followed by cancelMatch, so the user returns to the
      // loading view and a new search.
      if (localTimeout) {
        long now = System.currentTimeMillis();
        cancelMatch();
      }
    }
  }

  @Override
  public final boolean onBackPressed() {
    // In NORMAL the press is left to the activity; in any other state the base class handles it
    // and the press is consumed.
    if (stateLiveData.getValue() == CallState.NORMAL) return false;
    if (binding == null) return false;
    super.onBackPressed();
    return true;
  }

  public void cancelMatching() {
    // Stops the search UI and restores the match controls. Removing 1005 and 1008 stops the
    // overtime log and the 20 s resend loop.
    if (loadingBinding != null) {
      loadingBinding.loadingView.stopLoading();
      loadingBinding.getRoot().setVisibility(View.GONE);
    }
    cancelConnectingTimer();
    if (matchBinding != null) {
      matchBinding.container.setVisibility(View.VISIBLE);
      matchBinding.checkBox.setChecked(isBlurEnabled());
      matchBinding.rootLayout.setVisibility(View.VISIBLE);
      matchBinding.arrowIcon.setVisibility(View.GONE);
    }
    handler.removeMessages(1005);
    handler.removeMessages(1008);
    AnalyticsEvents.trackSimpleEvent("event_exit_match");

    // Tells the server to cancel matching; NoOpObserver ignores both success and failure.
    androidx.activity.n_2.N().matchCancel().subscribe(new NoOpObserver());
  }

  public void setupMatchView() {
    // Clears contentContainer and inflates qm_match only while matchBinding is null.
    // showLoadingView and showConnectingView return early until this layout exists.
    binding.contentContainer.removeAllViews();
    if (matchBinding == null) {
      matchBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.qm_match, binding.contentContainer, true);
    }
    // Clicks and the blur checkbox are routed to this fragment's onClick and checked-change
    // handler.
    matchBinding.rootLayout.setOnClickListener(this);
    matchBinding.checkBox.setOnCheckedChangeListener(this);
    matchBinding.checkBox.setChecked(isBlurEnabled());
    matchBinding.endIcon.setOnClickListener(this);
    matchBinding.iconView.setOnClickListener(this);
    matchBinding.arrowIcon.setOnClickListener(this);
  }

  /**
   * Moves the UI from searching to connecting: hides the loading layer, shows the connecting view
   * and the avatar preview, and hides local video 50 ms later.
   */
  public void showConnectedUser() {
    if (loadingBinding != null) {
      loadingBinding.loadingView.stopLoading();
      loadingBinding.getRoot().setVisibility(View.GONE);
    }
    showConnectingView();
    if (remoteUser != null && connectingBinding != null) {
      connectingBinding.bindUser(UserProfile.convert(remoteUser));
    }
    binding.connectedView.setVisibility(View.VISIBLE);
    localVideoFirst = false;
    showAvatarPreview((null == remoteUser) ? "" : remoteUser.getAvatarURL());
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        setLocalVideoVisible(false);
      }
    }, 50);
  }

  @Override
  public void onCallBlur(String jid, final boolean blurEnabled) {
    // Blur changes apply only in VIP mode. The flag update and video swap are posted to the main
    // thread because they touch views.
    if (vipModeOn) {
      AppHelper.postToMainThread(new Runnable() {
        @Override
        public void run() {
          blurred = blurEnabled;
          setRemoteVideoVisible(localVideoFirst);
        }
      });
    }
  }

  /** The observer of a match request's answer, which MatchResultRunnable applies to this fragment. */
  public abstract class MatchResultHandler implements Observer<MatchResult> {
    /**
     * Gives code that holds only the observer access to the fragment; startMatching hands the
     * observer to MatchResultRunnable.
     */
    public final QuickMatchFragment2 fragment = QuickMatchFragment2.this;
  }

  /** The listener of a widget's hide animation, which ResetFragmentRunnable hands back to this fragment. */
  public abstract class ResetCallback implements MainInfoListener<Boolean> {
    /**
     * Lets ResetFragmentRunnable, which receives this callback in hideWidget, reach the fragment.
     */
    public final QuickMatchFragment2 fragment = QuickMatchFragment2.this;
  }

  /**
   * Presenter whose onReset drives the remaining-time warning for the paid female filter.
   */
  public final class QuickMatchPresenter extends TimedPresent {
    public QuickMatchPresenter(FragmentActivity activity, ChatItemView view) {
      super(activity, view);
    }

    @Override
    public final void onReset() {
      // Remaining time is in minutes. With 2 minutes left, the presenter ready, the paid filter on
      // and the timer running, status gets 2 and the timestamp 120000 ms.
      if (isReady) {
        int time = getRemainingChatTime();
        if (time <= 3) {
          if (isFemaleFilterPaid(targetGender)) {
            if (!timerPaused) {
              view.setStatus(time);
              view.setTimestamp(TimeUnit.MINUTES.toMillis(time));
            }
          }
        }
      }
      // Each onReset, whatever the branch above did, schedules message 2 one minute later.
      long timeout = TimeUnit.MINUTES.toMillis(1);
      handler.sendEmptyMessageDelayed(2, timeout);
    }
  }

  @Override
  public final void reportCallMonitor() {
    super.reportCallMonitor();
    // The preview fade is posted once per showBackgroundImage cycle, and only while the fragment
    // is shown and started.
    if (!fadingPreview && !isHidden() && !stopped) {
      fadingPreview = true;
      handler.post(new FadeOutPreviewTask(this));
    }
  }

  @Override
  public void setTimestamp(long time) {
    if (stateLiveData.getValue() == CallState.CONVERSATION) {
      binding.countDown.start(time);
      binding.countDown.setOnClickListener(null);
    }
  }

  /**
   * Returns the direct ConstraintLayout child of the root that itself directly holds a
   * ChatEntryView, not the ChatEntryView itself. Deeper nesting is not searched, and any exception
   * yields null.
   */
  @Nullable
  public final View findChatEntryView() {
    ViewGroup root = (ViewGroup) binding.getRoot();
    if (null == root) return null;
    try {
      for (int i = 0, i_len = root.getChildCount(); i < i_len; i++) {
        View v1 = root.getChildAt(i);
        if (v1 instanceof ConstraintLayout) {
          for (int j = 0, j_len = ((ConstraintLayout) v1).getChildCount(); j < j_len; j++) {
            View v2 = ((ConstraintLayout) v1).getChildAt(j);
            if (v2 instanceof ChatEntryView) {
              return v1;
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public final void hideWidget(AbsWidgetView widget) {
    // Only visible widgets are hidden. Once the hide animation reports back, ResetFragmentRunnable
    // is posted 200 ms later with the callback, which carries the fragment.
    if (widget.getVisibility() == View.VISIBLE) {
      widget.hideView(new ResetCallback() {
        @Override
        public void onResult(Boolean data) {
          handler.postDelayed(new ResetFragmentRunnable(this), 200);
        }
      });
    }
  }

  /**
   * true selects the call layout: the content container is hidden and the controls, bars and
   * connected view are shown. false shows the match content. The overlay becomes INVISIBLE rather
   * than GONE, so it keeps its layout space.
   */
  public final void setMatchLayoutVisible(boolean visible) {
    binding.contentContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
    binding.callControls.setVisibility(visible ? View.VISIBLE : View.GONE);
    binding.floatView.setVisibility(visible ? View.VISIBLE : View.GONE);
    binding.topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    binding.toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    binding.connectedView.setVisibility(visible ? View.VISIBLE : View.GONE);
    binding.bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    binding.sideButtons.setVisibility(visible ? View.VISIBLE : View.GONE);
    binding.overlay.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  public final void cancelConnectingTimer() {
    // The binding and the countdown may both still be null before showConnectingView first runs.
    if (connectingBinding != null) connectingBinding.getRoot().setVisibility(View.GONE);
    if (connectingCountdown != null) connectingCountdown.cancel();
  }

  @Override
  public final BaseLivePresenter createPresenter() {
    return new QuickMatchPresenter(getActivity(), this);
  }

  /**
   * Hides the five floating widgets; after 200 ms, ResetStateRunnable applies the start flag.
   * onCallConnected passes true and endVideoChat passes false.
   */
  public final void showFloatingWidgets(boolean start) {
    hideWidget(binding.giftWidget);
    hideWidget(binding.propWidget);
    hideWidget(binding.emojiWidget);
    hideWidget(binding.vipWidget);
    hideWidget(binding.coinWidget);

    handler.postDelayed(new ResetStateRunnable(this, start), 200);
  }

  public final void showBackgroundImage() {
    // Resetting fadingPreview lets reportCallMonitor fade this new preview.
    fadingPreview = false;
    if (null == backgroundImage) {
      backgroundImage = new ImageView(getContext());
    }
    backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
    // No preview is shown without a camera helper, and none while the image is still attached,
    // which avoids adding it twice.
    if (VideoCallRenderer.instance.cameraHelper == null || null != backgroundImage.getParent()) return;
    Bitmap bitmap = BitmapFactory.decodeFile(ChatConfig.cachePath);
    // A missing or unreadable cache file decodes to null and leaves no preview.
    if (bitmap == null || getActivity() == null || getActivity().isFinishing() || fadingPreview)
      return;
    // Alpha goes back to 1 because the previous fade left the reused view transparent.
    backgroundImage.setAlpha(1f);
    backgroundImage.setImageBitmap(bitmap);
    binding.backgroundFrame.addView(backgroundImage);
    backgroundImage.setVisibility(View.VISIBLE);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Stays true for the fragment's life; onDestroy clears it.
    XMPPCallManager.shared().isMatchCall = true;
    matchReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The next-match broadcast drops the current partner only when a call exists.
        if ("com.galtavik.rtc_next_match".equals(action)) {
          if (call == null) return;
          cancelMatch();
        }
      }
    };
    if(AppHelper.isActivityAlive(getActivity())) {
      IntentFilter intentFilter = new IntentFilter("com.galtavik.rtc_next_match");
      // Priority 1000 puts this receiver ahead of lower-priority receivers of an ordered
      // broadcast.
      intentFilter.setPriority(1000);
      getActivity().registerReceiver(matchReceiver, intentFilter);
    }

    ConnectionStateMonitor monitor = ConnectionStateMonitor.SingletonHolder.INSTANCE;
    // The listener list is created on first use, and onDestroy removes this fragment from it;
    // onStateChanged receives its events.
    if (monitor.listeners == null) {
      monitor.listeners = new ArrayList<>();
    }
    monitor.listeners.add(this);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.connect_skip:
        // Skip clears the multi-match flag so new results start calls again, restarts matching,
        // then cancels the match chat with the previous partner.
        isMultiMatch = false;
        restartMatching();

        String curJid = androidx.activity.n_2.x().getEntityID();
        // The cancel needs the local jid, the partner jid and the chat id. If any is empty,
        // nothing is sent and the stored ids stay.
        if (!TextUtils.isEmpty(matchedJid) && !TextUtils.isEmpty(curJid) && !TextUtils.isEmpty
            (matchChatId)) {
          if (matchCaller) {
            Call chatCall = new Call(curJid, matchedJid, Call.CallType.P2P,
                Call.CallStreams.VIDEO, "match_call");
            chatCall.setCallRole(Call.CallRole.P2P_CALLER);
            XMPPCallManager.shared().sendMatchChatCancel(chatCall, matchChatId);
          } else {
            Call chatCall = new Call(curJid, matchedJid, Call.CallType.P2P, Call.CallStreams.VIDEO, "match_call");
            chatCall.setCallRole(Call.CallRole.P2P_CALLEE);
            XMPPCallManager.shared().sendMatchChatCancel(chatCall, matchChatId);
          }
          matchedJid = null;
          matchChatId = null;
        }

        String userJid = SessionManager.getInstance().getUserInfo().jid;
        String targetJid = contactId;
        // waiting_time is milliseconds since the last startMatching. restartMatching only queues
        // message 1006, so matchStartTime still holds the previous start at this point.
        final long waitingTime = System.currentTimeMillis() - matchStartTime;
        EventParams eventParams = com.google.android.gms.measurement.internal.a_2.c(
            "star_jid", userJid,
            "targetJid", targetJid);
        eventParams.put("waiting_time", String.valueOf(waitingTime));
        AnalyticsEvents.sendEvent("event_quick_match_skip_click", eventParams);
        break;
      case R.id.iv_match_back:
        if (getActivity() != null) {
          getActivity().finish();
        }
        break;
      case R.id.iv_match_exit:
        // Exit cancels the pending call, ends it with continuousChat false and logs the stop with
        // the state it happened in.
        if (call != null) {
          XMPPCallManager.shared().sendCallCancel(call.getSid());
        }
        terminateCall(false);
        String userJid2 = SessionManager.getCurrentJid();
        String targetJid2 = contactId;
        final long waitingTime2 = System.currentTimeMillis() - matchStartTime;
        final CallState state = stateLiveData.getValue();
        EventParams eventParams2 = com.google.android.gms.measurement.internal.a_2.c(
            "star_jid", userJid2,
            "targetJid", targetJid2);
        eventParams2.put("waiting_time", String.valueOf(waitingTime2));
        String type = "";
        String reason = "";
        // type and reason name the stage. MATCHING gives matching and user_cancel_matching,
        // CONNECTING gives connecting and user_cancel_connecting, and any other state leaves both
        // empty.
        if (state == CallState.MATCHING) {
          type = "matching";
          reason = "user_cancel_matching";
        } else if (state == CallState.CONNECTING) {
          type = "connecting";
          reason = "user_cancel_connecting";
        }
        eventParams2.put("type", type);
        AnalyticsEvents.sendEvent("event_quick_match_stop_click", eventParams2);
        AnalyticsEvents.trackQuickMatchResult(userJid2, targetJid2, false, waitingTime2, reason);
        break;
      case R.id.iv_match_qm:
        showConnectingViewCancel();
        break;
      case R.id.ll_match_top_menu:
        // The filter dialog opens only in NORMAL. This return also skips super.onClick, unlike the
        // cases that break.
        if (stateLiveData.getValue() != CallState.NORMAL) return;
        if (getActivity() == null) break;
        MatchFilterDialog optionsDialog = new MatchFilterDialog(getActivity(), getFragmentManager(),
            getActivity().getWindow().getDecorView(), targetGender, getRoot());
        View startView = matchBinding.startIcon;
        int rIconHeight = startView.getHeight();//获取右边icon高(宽)度
        int[] rIconGps = new int[2];
        startView.getLocationOnScreen(rIconGps);  //获取右边icon控件在手机屏幕中的绝对位置(x,y)
        //获取dialog容器，并且将dialog顶部（上移动-10dp）出现在图标底部，显示在手机屏幕（居中）
        if (null != optionsDialog.container) {
          // Side padding is 5.5% of the screen width per side: a 1080 px wide screen gives
          // (int)(118.8 / 2) = 59 px.
          FrameLayout.LayoutParams lp =
              new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT);
          //dialog的左右shadowMargin  +  内容距顶部的留白margin
          int distanceLR = (int) ((getActivity().getResources().getDisplayMetrics().widthPixels * 0.11) / 2);
          // Top padding puts the content 10 dp above the icon's bottom edge. Icon top at 200 px,
          // 100 px tall, with 10 dp = 30 px at density 3, gives 270 px.
          optionsDialog.view.setPadding(distanceLR, rIconGps[1] + rIconHeight -
              (int) DeviceUtils.dpToPx(MiApp.instance, 10.0F), distanceLR, 0);
          optionsDialog.container.addView(optionsDialog.view, lp);
        }
        optionsDialog.pending = new ListenerBridge(this);
        AnalyticsEvents.sendEvent("event_quick_match_filter_condition_dialog_show", AnalyticsEvents.newCommonParams());
        break;
      default:
        break;
    }
    // The base class sees every click except the filter menu tapped outside NORMAL.
    super.onClick(view);
  }

  public void startMatching() {
    // Reset for each search, so waiting times and match durations count from here.
    matchStartTime = System.currentTimeMillis();
    // Subscribes to MatchResult events only once. Each event drops the pending 1005 overtime and
    // 1008 resend messages before handleMatchResult runs.
    if (matchDisposable == null) {
      Observable source = androidx.activity.n_2.D().sourceOnMain();
      MessageEventFilter filter = new MessageEventFilter(EventType.MatchResult);
      matchDisposable = (LambdaObserver) new ObservableFilter<>(source, filter)
          .subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
              handler.removeMessages(1005);
              handler.removeMessages(1008);
              Event result = event;
              handleMatchResult(result);
            }
          }, new ErrorLogger(18), Functions.EMPTY_ACTION);
    }
    User user = androidx.activity.n_2.x();
    String userSex = "";
    String userCountry = "";
    if (user != null) {
      userSex = user.getGenderStr();
      userCountry = user.getCountryCode();
    }
    EventParams eventParams = matchParams;
    eventParams.put("user_gender", userSex);
    eventParams.put("user_country", userCountry);
    eventParams.put("target_gender", targetGender);

    // 1005 logs an overtime event after 15 s. Any earlier one is removed, so only the latest
    // search's deadline is pending.
    handler.removeMessages(1005);
    handler.sendMessageDelayed(handler.obtainMessage(1005), 15000);

    // A new search drops a callee's 1007 cancel and restarts the 20 s resend loop of message 1008.
    handler.removeMessages(1007);
    handler.removeMessages(1008);
    handler.sendMessageDelayed(handler.obtainMessage(1008), 20000);

    eventParams.put("user_time", DeviceUtils.formatTime(System.currentTimeMillis()));
    AnalyticsEvents.sendEvent("event_start_match", eventParams);

    AnchorService anchorService = androidx.activity.n_2.N();
    // The direct reply to this request is posted to the handler through MatchResultRunnable, while
    // MatchResult events reach handleMatchResult through matchDisposable.
    anchorService.matchUsers(targetGender, "", new ArrayList<String>(), 100, 100, 100,
        (int) AccountHelper.getInstance().getGemsBalance(), false, 35, DeviceUtils.getUserGroupId(getContext()),
        "com.galtavik.happy").subscribe(new MatchResultHandler() {

          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(MatchResult matchResult) {
            handler.post(new MatchResultRunnable(this, matchResult));
          }

          @Override
          public void onError(Throwable e) {
            // A failed request stops the overtime log; the error is reported only when the state
            // is not NORMAL.
            handler.removeMessages(1005);
            e.printStackTrace();
            if (stateLiveData.getValue() != CallState.NORMAL) {
              EventParams eventParams = matchParams;
              eventParams.put("error_reason", e.toString());
              eventParams.put("user_time", DeviceUtils.formatTime(System.currentTimeMillis()));
              AnalyticsEvents.sendEvent("event_match_error", eventParams);
            }
          }

          @Override
          public void onComplete() {
          }
        }

    );
  }

  public final void restartMatching() {
    // Like cancelMatch, but also calls terminateCall(true) before searching again. A connecting
    // failure, the skip button and cancelMultiMatch use it.
    if (call != null) {
      XMPPCallManager.shared().sendCallCancel(call.getSid());
    }
    cancelConnectingTimer();
    binding.connectedView.setVisibility(View.GONE);
    terminateCall(true);
    stateLiveData.setValue(CallState.MATCHING);
    showLoadingView();
    handler.sendEmptyMessage(1006);
  }

  public final void handleMatchResult(final Event result) {
    // 多人匹配
    synchronized (this){
      MatchResult data = (MatchResult) result.payload;
      // Once matched, a further success is not followed. For a non-anchor result where the local
      // user is caller, a match chat cancel goes to fullCaller; callee and anchor results are only
      // logged.
      if (isMultiMatch) {
        String resultType = data != null && data.status != null ? data.status.toString() : "";
        String rtcType = data != null && data.type != null ? data.type.toString() : "";
        String mid = data != null ? data.mid : "";
        String jid = data != null ? data.jid : "";
        EventParams params = new EventParams<>();
        params.put("resultType", resultType);
        params.put("rtcType", rtcType);
        params.put("jid", jid);
        params.put("mid", mid);
        if (data != null && data.status == MatchResult.MatchStatus.success) {
          if (data.type == MatchResult.MatchType.anchor) {
            AnalyticsEvents.trackTransmitChatCancel("anchor", params);
            return;
          }
          String callerJid = data.caller;
          String curJid = androidx.activity.n_2.x().getEntityID();
          if (curJid != null && curJid.equals(callerJid)) {
            Call chatCall = new Call(curJid, data.jid, Call.CallType.P2P, Call.CallStreams.VIDEO, "match_call");
            chatCall.setCallRole(Call.CallRole.P2P_CALLER);
            AnalyticsEvents.trackTransmitChatCancel("caller", params);
            XMPPCallManager.shared().sendMatchChatCancel(chatCall, data.fullCaller);
          } else {
            AnalyticsEvents.trackTransmitChatCancel("callee", params);
          }

          String userJid = SessionManager.getInstance().getUserInfo().jid;
          String targetJid = contactId;
          AnalyticsEvents.trackQuickMatchResult(userJid, targetJid, true, System.currentTimeMillis() - matchStartTime, "MutiMatch");
        }
        return;
      }

      // A partner on the block list is dropped. Matching restarts through 1006, and 500 ms later
      // the match chat is cancelled by role: the caller through fullCaller, the callee through
      // fullCallee.
      if (data != null) {
        String jid = data.jid;
        boolean isBlack = false;
        if (!TextUtils.isEmpty(jid)) {
          try {
            isBlack = androidx.activity.n_2.m().isBlocked(jid);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        if (isBlack) {
          handler.sendEmptyMessage(1006);
          final String myJid = androidx.activity.n_2.x().getEntityID();
          String remoteJid = data.caller;
          if (myJid != null && myJid.equals(remoteJid)) {
            Call chatCall = new Call(myJid, data.jid, Call.CallType.P2P, Call.CallStreams.VIDEO, "match_call");
            chatCall.setCallRole(Call.CallRole.P2P_CALLER);
            handler.postDelayed(new MatchCancelJidTask(chatCall, data), 500);
          } else {
            Call chatCall = new Call(myJid, data.jid, Call.CallType.P2P, Call.CallStreams.VIDEO, "match_call");
            chatCall.setCallRole(Call.CallRole.P2P_CALLEE);
            handler.postDelayed(new MatchCancelCalleeTask(chatCall, data), 500);
          }
          String userJid = SessionManager.getInstance().getUserInfo().jid;
          String targetJid = contactId;
          AnalyticsEvents.trackQuickMatchResult(userJid, targetJid, false, System.currentTimeMillis() - matchStartTime, "user_block");
          return;

        }
      }
      // The partner comes from the event; when the event has none, it is loaded by jid.
      remoteUser = (User) result.user;
      if (remoteUser == null) {
        loadRemoteUser(data.jid);
      }
      EventType eventType = (EventType) result.type;
      if (eventType == EventType.MatchResult) {
        // Results that arrive in NORMAL are ignored, so a late result after leaving matching
        // starts nothing.
        if (stateLiveData.getValue() != CallState.NORMAL) {
          MatchResult matchResult = data;
          if (matchResult.status == MatchResult.MatchStatus.success) {
            // Setting isMultiMatch here sends any later result of this match through the
            // multi-match branch above.
            this.isMultiMatch = true;
            this.localTimeout = false;
            if (null != remoteUser) {
              matchParams.put("match_gender", remoteUser.getGenderStr());
              matchParams.put("match_country", remoteUser.getCountryCode());
            }
            String countryCode = null;
            String countryAble = null;

            String mid = matchResult.mid;
            String targetJid = matchResult.jid;
            matchParams.put("match_mid", mid);

            if (TextUtils.isEmpty(countryCode)) countryCode = "unknown";
            if (TextUtils.isEmpty(countryAble)) countryAble = "unknown";
            AnalyticsEvents.trackMatchSuccess(matchParams, targetJid, countryCode, countryAble);
            // contactId and the presenter's targetJid both take the partner jid; without a
            // presenter, contactId keeps its old value.
            if (presenter != null) {
              this.contactId = presenter.targetJid = matchResult.jid;
            }
            if (matchResult.type == MatchResult.MatchType.normal || matchResult.type == MatchResult.MatchType.qc) {
              // Normal and qc matches get a 40 s call timeout; VIP mode is on only for normal
              // matches.
              XMPPCallManager.shared().matchCallTimeOut = MatchResult.MatchType.qc == matchResult.type ? 40 * 1000 : 40 * 1000;
              if (matchResult.type == MatchResult.MatchType.qc)
                this.vipModeOn = false;
              else
                this.vipModeOn = true;

              matchedJid = matchResult.jid;
              String callerJid = matchResult.caller;
              String curJid = androidx.activity.n_2.x().getEntityID();
              // The side named as caller places the call: it loads the partner, builds a P2P
              // caller call, prepares the peer connection and sends it. The callee waits, and
              // message 1007 cancels if no call setup arrives within 40 s.
              if (curJid != null && curJid.equals(callerJid)) {
                loadRemoteUser(matchResult.jid);
                call = new Call(curJid, matchResult.jid, Call.CallType.P2P, Call.CallStreams.VIDEO, "match_call");
                call.setCallListener(this);
                call.setCallRole(Call.CallRole.P2P_CALLER);
                VideoCallRenderer.instance.initPeerConnection();
                XMPPCallManager.shared().sendP2pCall(call);
                matchChatId = matchResult.fullCaller;
                matchCaller = true;
              } else {
                handler.sendEmptyMessageDelayed(1007, 40000);
                matchChatId = matchResult.fullCallee;
                matchCaller = false;
              }
            } else if (matchResult.type == MatchResult.MatchType.anchor) {
              this.vipModeOn = false;
              String timeTag = String.valueOf(System.currentTimeMillis());
              XMPPCallManager.shared().matchCallTimeOut = 20 * 1000;
              Call chatCall = XMPPCallManager.shared().getChatCallByMid(matchResult.mid);
              call = chatCall;
              if (chatCall != null && !chatCall.isCallEnded()) {
                call.setCallListener(this);
                XMPPCallManager.shared().sendP2pCall(call);
              } else {
                loadRemoteUser(matchResult.jid);
                call = new Call(androidx.activity.n_2.x().getEntityID(), matchResult.jid, Call.CallType.P2P, Call.CallStreams.VIDEO, "match_call");
                call.setCallListener(this);
                call.setCallRole(Call.CallRole.P2P_CALLER);
                VideoCallRenderer.instance.initPeerConnection();
                XMPPCallManager.shared().sendP2pCall(call);
              }
            }
            // Every success, whatever its type, switches the UI to connecting and is logged as a
            // normal result.
            showConnectedUser();
            String userJid = SessionManager.getCurrentJid();
            String targetJid2 = contactId;
            long millis = System.currentTimeMillis() - matchStartTime;
            String result_detail = "normal";
            AnalyticsEvents.trackQuickMatchResult(userJid, targetJid2, true, millis, result_detail);
          } else if (matchResult.status == MatchResult.MatchStatus.unMatched) {
            // Only the timeout reason starts a new search; other unmatched reasons leave the state
            // as it is.
            if ("timeout".equals(matchResult.reason)) {
              handler.sendEmptyMessage(1006);
              String userJid = SessionManager.getInstance().getUserInfo().jid;
              String targetJid = contactId;
              String reason = "time_out";
              AnalyticsEvents.trackQuickMatchResult(userJid, targetJid, false, System.currentTimeMillis() - matchStartTime, reason);
            }
          }
        }
      }
    }

  }

  /**
   * Acts only after a successful match; otherwise nothing is logged or restarted.
   */
  public void cancelMultiMatch() {
    if (isMultiMatch) {
      AnalyticsEvents.trackTransmitChatCancel("chatcancel", new EventParams<>());
      restartMatching();
    }
  }

  @Override
  public void endVideoChat() {
    // Returns the fragment to the idle match screen after a call: removes the chat entry, resets
    // call flags and timers, restores local video and stops matching.
    super.endVideoChat();

    // remove ChatEntryView
    View chatEntryView = findChatEntryView();
    if (chatEntryView != null) {
      chatEntryView.setVisibility(View.GONE);
      try {
        if (chatEntryView.getParent() != null) {
          ((ViewGroup) chatEntryView.getParent()).removeView(chatEntryView);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    localVideoFirst = true;

    isMultiMatch = false;
    if (matchCountdown != null) {
      matchCountdown.cancel();
    }
    matchCountdown = null;
    needsReset = true;
    matchPending = false;
    setLocalVideoVisible(true);
    if (null != avatarImage && null != avatarImage.getParent()) {
      ((ViewGroup) avatarImage.getParent()).removeView(avatarImage);
    }
    // -1 rechecks whether the paid filter is still affordable.
    updateFilterIcon(-1);
    handler.postDelayed(new DismissDialogsRunnable(this), 200);
    showFloatingWidgets(false);
    // cancelMatching also tells the server to cancel matching and stops the 1005 and 1008
    // messages.
    cancelMatching();
    if (null != presenter) {
      presenter.detachFromManager();
    }
    timerPaused = true;
    if (null != presenter) {
      presenter.isVip = false;
    }
    System.currentTimeMillis();
  }

  @Override
  public void onDestroy() {
    // Drops the view references and the timer, clears isMatchCall, and unregisters the connection
    // listener and the receiver.
    super.onDestroy();
    backgroundImage = null;
    avatarImage = null;
    if (matchCountdown != null) {
      matchCountdown.cancel();
    }
    matchCountdown = null;
    needsReset = true;
    matchPending = false;
    XMPPCallManager.shared().isMatchCall = false;
    ConnectionStateMonitor monitor = ConnectionStateMonitor.SingletonHolder.INSTANCE;
    if (monitor.listeners != null) {
      monitor.listeners.remove(this);
    }
    try {
      // unregisterReceiver throws IllegalArgumentException for a receiver that was never
      // registered, as when the activity was not alive in onActivityCreated; the catch covers
      // that.
      if (getActivity() != null)
        getActivity().unregisterReceiver(matchReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Cleared here so reportCallMonitor may fade the preview again.
    stopped = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume tries to restore the cached preview frame; showBackgroundImage returns early
    // when it is already attached.
    showBackgroundImage();
  }

  @Override
  public final void onStop() {
    final CallState state = stateLiveData.getValue();
    // During a conversation nothing is torn down, so the call and its event subscription survive
    // the stop.
    if (state == CallState.CONVERSATION) {
      super.onStop();
      return;
    }
    stopped = true;
    // Disposing and nulling the subscription lets the next startMatching subscribe afresh.
    if (null != matchDisposable) {
      DisposableHelper.dispose(matchDisposable);
      matchDisposable = null;
    }
    super.onStop();
    // For a user role other than 101 in MATCHING or NORMAL, stopping also cancels matching.
    if (SessionManager.getInstance().getUserRole() != 101
        && (stateLiveData.getValue() == CallState.MATCHING || stateLiveData.getValue() == CallState.NORMAL)) {
      cancelMatching();
      binding.previewGroup.setTag(null);
      if (binding.previewGroup.getChildCount() > 0) {
        Handler cameraHandler = VideoCallRenderer.instance.handler;
        // Any pending 1003 on the renderer's handler is removed first, so only one is queued, 1500
        // ms from now.
        if (cameraHandler.hasMessages(1003)) {
          cameraHandler.removeMessages(1003);
        }
        cameraHandler.sendMessageDelayed(cameraHandler.obtainMessage(1003), 1500);
      }
      VideoCallRenderer renderer = VideoCallRenderer.instance;
      ImageFilter cameraHelper = renderer.cameraHelper;
      if (cameraHelper != null) {
        cameraHelper.pendingCapture = new BitmapCallback(renderer);
      }
    }
  }

  @Override
  public void setupBlurToggle() {
    firstShow = false;
    super.setupBlurToggle();
    binding.topOverlay.getRoot().setVisibility(View.GONE);
    binding.infoPanel.setVisibility(View.GONE);
    binding.tipView.setVisibility(View.GONE);
    // false selects the match layout: call controls hidden and the content container shown.
    setMatchLayoutVisible(false);
    localVideoFirst = true;
    setupMatchView();
  }

  @Override
  public final void setStatus(int reminedChatTime) {
    if (!AppHelper.isActivityAlive(getActivity())) return;
    // Outside VIP mode, the presenter is marked not ready and a recharge dialog opens, whose
    // action calls hideViewsThenRecharge.
    if (!vipModeOn) {
      presenter.isReady = false;
      Runnable enterAction = new Runnable() {
        @Override
        public void run() {
          hideViewsThenRecharge("video_insufficient_recharge");
        }
      };
      rechargeDialog = VipDialogs.createRechargeDialog(getActivity(), reminedChatTime, enterAction);
    }
  }

  @Override
  public void setRemoteVideoVisible(boolean visible) {
    // In VIP mode with blur on, the remote video is detached and replaced by an ImageView with the
    // avatar from AppHelper.getProfileAvatarUrl. It goes in previewGroup when visible is false and
    // in connectedView when true.
    if (vipModeOn && blurred && AppHelper.isActivityAlive(getActivity())) {
      ViewGroup parent = !visible ? binding.previewGroup : binding.connectedView;
      VideoCallRenderer.instance.detachRemoteView();
      final ImageView blurImage = new ImageView(getActivity());
      blurImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      blurImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      ImageLoader.loadBitmap(getActivity(), AppHelper.getProfileAvatarUrl(), 80, new ResultCallback<Bitmap>() {
        @Override
        public void onResult(Bitmap bitmap) {
          AppHelper.showBitmapWithFade(blurImage, bitmap, bitmap);
          AppHelper.postToMainThread(new HideRippleRunnable(QuickMatchFragment2.this));
        }
      });
      parent.addView(blurImage);
    } else {
      super.setRemoteVideoVisible(visible);
    }
  }

  /**
   * Handler Messages
   */

  @Override
  public final boolean handleMessage(Message msg) {
    // Every message, known or not, is reported as handled by returning true.
    switch (msg.what) {
      case 1005:
        // Overtime is logged only outside NORMAL.
        final CallState state = stateLiveData.getValue();
        if (state != CallState.NORMAL) {
          AnalyticsEvents.trackSimpleEvent("event_match_over_time");
        }
        break;
      case 1006:
        startMatching();
        break;
      case 1007:
        // 1007 is scheduled only for a callee waiting on its call; onCallSetup and startMatching
        // remove it.
        cancelMatch();
        break;
      case 1008:
        // Reschedules itself before resending, so the request repeats every 20 s until
        // startMatching, a MatchResult event or cancelMatching removes it.
        handler.removeMessages(1008);
        handler.sendMessageDelayed(handler.obtainMessage(1008), 20000);

        androidx.activity.n_2.N().matchUsers(targetGender, "", new ArrayList<String>(),
            100, 100, 100,
            (int) AccountHelper.getInstance().getGemsBalance(),
            false, 35, DeviceUtils.getUserGroupId(getContext()),
            "com.galtavik.happy").subscribe(new MatchResultObserver(this));
        break;
      default:
        break;
    }
    return true;
  }

  @Override
  public final void onStateChanged(EventType type) {
    // A disconnect ends any session outside NORMAL without continuous chat.
    if (type == EventType.Disconnected && stateLiveData.getValue() != CallState.NORMAL) {
      terminateCall(false);
    }
  }

  @Override
  public void terminateCall(boolean continuousChat) {
    super.terminateCall(continuousChat);
  }

  public void showConnectingView() {
    // Needs a live activity and the match layout; the connecting layout is inflated into
    // contentContainer only once.
    if (null == getActivity() || getActivity().isDestroyed() || getActivity().isFinishing()) {
      return;
    }
    if (null == matchBinding) return;
    matchBinding.rootLayout.setVisibility(View.GONE);
    matchBinding.arrowIcon.setVisibility(View.GONE);
    if (connectingBinding == null) {
      connectingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.qm_match_connecting, binding.contentContainer, true);
    }
    connectingBinding.getRoot().setVisibility(View.VISIBLE);
    // The skip button starts hidden, while its click is already routed to onClick.
    connectingBinding.skipButton.setVisibility(View.GONE);
    connectingBinding.skipButton.setOnClickListener(this);
    // Each call starts a fresh countdown and cancels the old one, so this field holds one running
    // timer.
    if (connectingCountdown != null) {
      connectingCountdown.cancel();
    }
    connectingCountdown = new HintCountDownTimer(this);
    connectingCountdown.start();
  }

  public final void showLoadingView() {
    if (null == matchBinding) return;
    matchBinding.container.setVisibility(View.GONE);
    matchBinding.arrowIcon.setVisibility(View.VISIBLE);
    if (loadingBinding == null) {
      loadingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.qm_match_loading, binding.contentContainer, true);
    }
    loadingBinding.getRoot().setVisibility(View.VISIBLE);
    // The match layout is brought above the loading layer so its controls stay on top.
    matchBinding.getRoot().bringToFront();
    loadingBinding.loadingView.setLoadListener(new LoadingListener());
    // startLoading is posted, so it runs after the current pass, once the view is attached.
    loadingBinding.loadingView.post(new Runnable() {
      @Override
      public void run() {
        loadingBinding.loadingView.startLoading();
      }
    });
  }

  @Override
  public final void onFirstFrameRendered() {
  }
}
