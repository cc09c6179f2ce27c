/*
 * Process-wide holder of the session's user info, main info and account info; it caches the first
 * two on disk and notifies listener sets when any of them changes. The constructor restores the
 * cached main and user info and subscribes to preference changes and recharge events. It also
 * registers a startup action that marks the session started, refreshes main info, registers the
 * push token, loads the profile, requests payment channels and handles attribution. After each
 * load, main info schedules its own next refresh on the main-thread handler. Getters return merged
 * copies, and logout clears all three values.
 */
package account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.activity.n_2;

import app.attribution.AttributionTracker;
import app.action.ChatConfig;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.RatingPromptManager;
import com.galtavik.happy.utility.LocaleSetter;
import com.galtavik.happy.utility.ResponseCache;
import com.galtavik.happy.utility.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;
import events.EventType;
import events.MessageEventFilter;

import ui.gift.ApiExecutor;

import app.dialog.ErrorConsumer;

import app.hometab.HomeTabManager;

import download.CallNotifier;
import material.MaterialUpdateConsumer;
import material.MaterialUpdateMapper;

import app.installed.PaymentManager;

import app.prefs.ConfigPreferences;

import config.AppConfig;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionManager implements ConfigPreferences.PrefChangeCallback {
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the second check
     * see a fully constructed instance.
     */
    public static volatile SessionManager instance;
    /**
     * Set by saveAccountInfo and not restored from disk, so it is null after a restart until the
     * next fetch. getAccountInfo returns a copy rather than this object.
     */
    public VCProto.AccountInfo accountInfo;
    public final AttributionTracker attributionTracker;
    /**
     * Bound to the application's main looper, so the scheduled refreshes run on the main thread.
     */
    public final Handler mainHandler;
    /**
     * Restored from the main_info_cache entry at construction and written back by saveMainInfo
     * whenever it changes.
     */
    public VCProto.MainInfoResponse mainInfo;
    /** Google Play purchase failures this session, counted towards the pay-help dialog. */
    public int payErrorCount;
    public final WifiDownloadListener wifiDownloadListener;
    /**
     * Insertion-ordered set of AccountInfoListeners; adding, removing and notifying all
     * synchronize on this instance.
     */
    public final LinkedHashSet accountListeners;
    /**
     * Reposted by onMainInfoLoaded after every load; it calls refreshMainInfo with no callback.
     */
    public final Runnable refreshRunnable;
    public int retryCount;
    /**
     * RoleChangeListeners, notified by notifyIfRoleChanged.
     */
    public final LinkedHashSet roleListeners;
    /**
     * Becomes true when the startup action runs and false on logout; onChanged re-registers the
     * push token only while it is true.
     */
    public final AtomicBoolean started;
    public final StartListener startupAction;
    public final LinkedHashSet startListeners;
    /**
     * UserInfoListeners, notified by saveUserInfo with the new value.
     */
    public final LinkedHashSet userInfoListeners;
    /**
     * Restored from the user_info_cache entry at construction; most getters read it through the
     * getUserInfo copy.
     */
    public VCProto.UserInfo userInfo;
    /**
     * Replaced by ProfileLoadHandler only with a non-null profile; ProfileFallbackHandler hands it
     * out unchanged.
     */
    public UserProfile userProfile;
    public final LinkedHashSet logoutListeners = new LinkedHashSet();
    public final LinkedHashSet mainInfoListeners = new LinkedHashSet();
    /** The UserProfileListeners told of a saved profile edit. */
    public final LinkedHashSet profileListeners = new LinkedHashSet();
    public final LinkedHashSet pendingCallbacks = new LinkedHashSet();

    /**
     * Copies the server's service domains and pubsub nodes into a Bundle under fixed xmpp_ keys
     * and applies the Bundle to AppConfig.
     */
    public static void applyComponentConfig(VCProto.ComponentInfo componentInfo) {
        Bundle bundle = null;
        if (componentInfo != null) {
            bundle = new Bundle();
            bundle.putString("xmpp_video_service", componentInfo.hubDomain);
            bundle.putString("xmpp_push_service", componentInfo.pushDomain);
            bundle.putString("xmpp_follow_service", componentInfo.followDomain);
            bundle.putString("xmpp_report_service", componentInfo.reportDomain);
            bundle.putString("xmpp_upload_service", componentInfo.uploadDomain);
            bundle.putString("xmpp_help_service", componentInfo.helpDomain);
            bundle.putString("xmpp_anchorlist_service", componentInfo.anchorlistDomain);
            bundle.putString("xmpp_anchorvideo_service", componentInfo.anchorvideoDomain);
            bundle.putString("xmpp_pubsub_service", componentInfo.centerPubsubDomain);
            bundle.putString("xmpp_pubsub_node", componentInfo.helpNode);
            bundle.putString("xmpp_gift_service", componentInfo.giftDomain);
            bundle.putString("xmpp_ejabberd_upload_service", componentInfo.uploadEjabberdFileDomain);
            bundle.putString("xmpp_pay_help_service", componentInfo.payHelpDomain);
            bundle.putString("xmpp_user_list_service", componentInfo.userListDomain);
            bundle.putString("xmpp_trumpet_node", componentInfo.trumpetNode);
            bundle.putString("xmpp_match_service", componentInfo.matchDomain);
            // xmpp_match_video_service takes hubDomain, the same value stored under
            // xmpp_video_service.
            bundle.putString("xmpp_match_video_service", componentInfo.hubDomain);
        }
        // The bundle is null only when componentInfo is null, and in that case AppConfig.apply is
        // not called.
        if (bundle == null) {
            return;
        }
        AppConfig.instance.apply(bundle);
    }

    /**
     * Common end of both refreshMainInfo paths. A response with status 1 is saved together with
     * its account info, its component config is applied and the rating timer is started. Then the
     * next refresh is rescheduled and the callback is answered. On the error path the caller
     * passes the cached copy, so a cached successful response is processed again.
     */
    public static void onMainInfoLoaded(SessionManager sessionManager, VCProto.MainInfoResponse mainInfoResponse, ResultCallback resultCallback) {
        int i;
        long j;
        if (mainInfoResponse != null && mainInfoResponse.status == 1) {
            sessionManager.saveMainInfo(mainInfoResponse);
            sessionManager.saveAccountInfo(mainInfoResponse.accountInfo);
            applyComponentConfig(mainInfoResponse.componentInfo);
            RatingPromptManager.InstanceHolder.instance.startTimer(mainInfoResponse.ratingInfo);
        }
        Handler handler = sessionManager.mainHandler;
        Runnable refresher = sessionManager.refreshRunnable;
        // Removing every pending post of the runnable before posting it again leaves a single
        // scheduled refresh, however many loads finish.
        handler.removeCallbacks(refresher);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // This reads the stored main info rather than the response, so a failed load still uses
        // the ttl of the last saved response.
        VCProto.MainInfoResponse mainInfoResponse2 = sessionManager.mainInfo;
        // Refresh again after the server's ttl in minutes, or after 120 minutes when none is given.
        if (mainInfoResponse2 != null && (i = mainInfoResponse2.ttl) > 0) {
            j = i;
        } else {
            j = 120L;
        }
        // For example, a ttl of 30 posts the refresh after 1,800,000 ms, while no main info or a
        // ttl of 0 waits 120 minutes, which is 7,200,000 ms.
        handler.postDelayed(refresher, timeUnit.toMillis(j));
        // The callback receives the response exactly as given, even when it is null or
        // unsuccessful.
        if (resultCallback != null) {
            resultCallback.onResult(mainInfoResponse);
        }
    }

    /**
     * The tab and sight flags go to preferences even when the response equals the stored one. Only
     * a changed response is stored, cached, announced to listeners and pushed to the call manager
     * and the monitor preferences.
     */
    public final void saveMainInfo(VCProto.MainInfoResponse mainInfoResponse) {
        byte[] byteArray;
        if (mainInfoResponse != null) {
            VCProto.VeegoTabInfo veegoTabInfo = mainInfoResponse.veegoTabInfo;
            if (veegoTabInfo != null) {
                ConfigPreferences.getInstance().putBoolean("enable_match", veegoTabInfo.enableMatch);
                ConfigPreferences.getInstance().putBoolean("enable_discover", mainInfoResponse.veegoTabInfo.enableDiscover);
            }
            ConfigPreferences.getInstance().putBoolean("is_sight", mainInfoResponse.sight);
        }
        // Two nulls count as equal, so clearing an already empty main info stops here without any
        // write or notification.
        if (MessageNano.messageNanoEquals(this.mainInfo, mainInfoResponse)) {
            return;
        }
        this.mainInfo = mainInfoResponse;
        ResponseCache instance2 = ResponseCache.getInstance();
        VCProto.MainInfoResponse mainInfoResponse3 = this.mainInfo;
        if (mainInfoResponse3 == null) {
            // Clearing writes an empty array, which the constructor treats as no cache on the next
            // start.
            byteArray = new byte[0];
        } else {
            byteArray = MessageNano.toByteArray(mainInfoResponse3);
        }
        instance2.writeBytes("main_info_cache", byteArray);
        // Holds the same lock that addMainInfoListener and removeMainInfoListener take, so the set
        // cannot change from another thread during the iteration.
        synchronized (this) {
            if (mainInfoResponse != null) {
                HomeTabManager.saveTabConfig(mainInfoResponse.languageInfo);
            }
            try {
                // An exception from any listener ends the loop and is printed, and the listeners
                // after it miss this update.
                Iterator it = this.mainInfoListeners.iterator();
                while (it.hasNext()) {
                    ((MainInfoListener) it.next()).onMainInfo(mainInfoResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        VCProto.MainInfoResponse mainInfoResponse4 = this.mainInfo;
        // The call manager's client IP follows the stored response and becomes null after logout.
        XMPPCallManager.shared().setClientIP(mainInfoResponse4 == null ? null : mainInfoResponse4.clientIp);
        // Monitor settings are written only when the response carries autoReport; otherwise the
        // earlier preference values stay.
        if (mainInfoResponse != null && mainInfoResponse.autoReport != null) {
            ConfigPreferences configPreferences = ConfigPreferences.getInstance();
            String str = mainInfoResponse.autoReport.enable ? "on" : "off";
            configPreferences.prefs.edit().putString("main_monitor_status", str).apply();
            ConfigPreferences configPreferences2 = ConfigPreferences.getInstance();
            int i = mainInfoResponse.autoReport.interval;
            configPreferences2.prefs.edit().putInt("main_monitor_interval", i).apply();
            ConfigPreferences configPreferences3 = ConfigPreferences.getInstance();
            int i2 = mainInfoResponse.autoReport.quality;
            configPreferences3.prefs.edit().putInt("main_monitor_quality", i2).apply();
            ConfigPreferences configPreferences4 = ConfigPreferences.getInstance();
            int i3 = mainInfoResponse.autoReport.firstFrame;
            configPreferences4.prefs.edit().putInt("main_monitor_firstframe", i3).apply();
        }
    }

    /**
     * Serializes the source and merges it into the given empty message, which returns an
     * independent copy the caller may modify. A null source returns null, and when the merge
     * throws IOException the source object itself is returned.
     */
    public static MessageNano mergeMessage(ParcelableMessageNano parcelableMessageNano, ParcelableMessageNano parcelableMessageNano2) {
        if (parcelableMessageNano2 != null) {
            try {
                return MessageNano.mergeFrom(parcelableMessageNano, MessageNano.toByteArray(parcelableMessageNano2));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return parcelableMessageNano2;
    }

    /**
     * Reads the stored field directly rather than a copy; false when no main info is saved.
     */
    public static boolean isStoryMsgTipEnabled() {
        VCProto.MainInfoResponse mainInfoResponse = getInstance().mainInfo;
        if (mainInfoResponse == null || !mainInfoResponse.enableStoryMSGTip) {
            return false;
        }
        return true;
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * False when there is no account info or no user account.
     */
    public final boolean isPaid() {
        VCProto.AccountInfo accountInfo2 = getAccountInfo();
        if (accountInfo2 == null) {
            return false;
        }
        VCProto.UserAccount userAccount = accountInfo2.userAccount;
        if (userAccount == null) {
            return false;
        }
        return userAccount.paid;
    }

    /**
     * Assumes this.userInfo is non-null; saveUserInfo calls this after assigning it, passing the
     * previous user info.
     */
    public final void notifyIfRoleChanged(VCProto.UserInfo userInfo2) {
        // Notifies only when there was previous info. For example, a change from role 0 to role 1
        // calls every RoleChangeListener once, while a first sign-in with no previous info calls
        // none.
        if (userInfo2 != null && userInfo2.role != this.userInfo.role) {
            synchronized (this) {
                Iterator it = this.roleListeners.iterator();
                while (it.hasNext()) {
                    ((RoleChangeListener) it.next()).onRoleChanged();
                }
            }
        }
    }

    /**
     * Does nothing without a stored token. Otherwise it sends the token, the user's locale and the
     * package name to the server, and it also ignores success.
     */
    public static void registerFcmToken() {
        if (!TextUtils.isEmpty(ConfigPreferences.getInstance().readString("fcm_push_token"))) {
            n_2.N().enablePush(ConfigPreferences.getInstance().readString("fcm_push_token"), LocaleSetter.getInstance().getUserLocale().toString(), "com.galtavik.happy", 35).subscribe(new Action() {
                @Override
                public final void run() {
                }
            }, new Consumer<Throwable>() {
                // Push registration failures are ignored.
                @Override
                public final void accept(Throwable th) {
                }
            });
        }
    }

    /**
     * Null is ignored, and because this is a set a listener that is already present is not added
     * twice, so it is notified once per change.
     */
    public final synchronized void addAccountListener(AccountInfoListener accountInfoListener) {
        if (accountInfoListener != null) {
            this.accountListeners.add(accountInfoListener);
        }
    }

    public final synchronized void addMainInfoListener(MainInfoListener mainInfoListener) {
        if (mainInfoListener != null) {
            this.mainInfoListeners.add(mainInfoListener);
        }
    }

    /**
     * Requests main info from the server. On success it first starts the material comparison
     * against the previously stored response; on error it uses the stored copy. Either way
     * onMainInfoLoaded reschedules the next refresh and answers the callback.
     */
    public final void refreshMainInfo(final ResultCallback<VCProto.MainInfoResponse> resultCallback) {
        ApiExecutor.execute(ApiProvider.requestMainInfo(), new Consumer<VCProto.MainInfoResponse>() {
            @Override
            public final void accept(VCProto.MainInfoResponse mainInfoResponse) {
                CallNotifier callNotifier = CallNotifier.getInstance();
                SessionManager sessionManager = SessionManager.this;
                // Taken before onMainInfoLoaded saves the new response, so it holds the earlier
                // main info for the comparison.
                VCProto.MainInfoResponse previousMainInfo = sessionManager.getMainInfo();
                try {
                    // Material categories are compared only when both the new and the cached response are valid.
                    if (mainInfoResponse != null && mainInfoResponse.status == 1
                            && previousMainInfo != null && previousMainInfo.status == 1) {
                        VCProto.MaterialCategory[] materialCategories = mainInfoResponse.materialCategories;
                        VCProto.MaterialCategory[] previousCategories = previousMainInfo.materialCategories;
                        // The material update runs as its own one-item stream with its own
                        // ErrorConsumer, and any exception thrown while building it is caught, so
                        // the main-info load still finishes.
                        ApiExecutor.execute(new ObservableMap<>(Observable.just(CallNotifier.getTag()), new MaterialUpdateMapper(callNotifier, materialCategories, previousCategories)), new MaterialUpdateConsumer(), new ErrorConsumer());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onMainInfoLoaded(sessionManager, mainInfoResponse, resultCallback);
            }
        }, new ErrorConsumer() {
            @Override
            public final void accept(Throwable th) throws Exception {
                SessionManager sessionManager = SessionManager.this;
                // The callback receives the cached copy, or null when nothing is cached.
                onMainInfoLoaded(sessionManager, sessionManager.getMainInfo(), resultCallback);
            }
        });
    }

    /**
     * Copy of the stored account info, or null when none is saved; changing the copy does not
     * change the session.
     */
    public final VCProto.AccountInfo getAccountInfo() {
        return (VCProto.AccountInfo) mergeMessage(new VCProto.AccountInfo(), this.accountInfo);
    }

    /**
     * Returns the work info's managerJid, or "" when there is no main info or work info.
     */
    public final String getManagerJid() {
        VCProto.WorkInfo workInfo;
        VCProto.MainInfoResponse mainInfoResponse = this.mainInfo;
        if (mainInfoResponse == null) {
            workInfo = null;
        } else {
            workInfo = mainInfoResponse.workInfo;
        }
        if (workInfo != null) {
            return workInfo.managerJid;
        }
        return "";
    }

    public final VCProto.MainInfoResponse getMainInfo() {
        return (VCProto.MainInfoResponse) mergeMessage(new VCProto.MainInfoResponse(), this.mainInfo);
    }

    /**
     * Answers at once from a cached response with status 1; otherwise it triggers a refresh, whose
     * answer arrives later and may be null or unsuccessful. The callback must not be null on the
     * cached path, which calls it without a check.
     */
    public final void getMainInfoAsync(ResultCallback<VCProto.MainInfoResponse> resultCallback) {
        VCProto.MainInfoResponse mainInfo2 = getMainInfo();
        if (mainInfo2 != null && mainInfo2.status == 1) {
            resultCallback.onResult(mainInfo2);
        } else {
            refreshMainInfo(resultCallback);
        }
    }

    /**
     * Returns 0 before any user info is saved.
     */
    public final int getRole() {
        VCProto.UserInfo userInfo2 = getUserInfo();
        if (userInfo2 != null) {
            return userInfo2.role;
        }
        return 0;
    }

    public final VCProto.UserInfo getUserInfo() {
        return (VCProto.UserInfo) mergeMessage(new VCProto.UserInfo(), this.userInfo);
    }

    public final synchronized void removeAccountListener(AccountInfoListener accountInfoListener) {
        if (accountInfoListener != null) {
            this.accountListeners.remove(accountInfoListener);
        }
    }

    public final synchronized void removeMainInfoListener(MainInfoListener mainInfoListener) {
        if (mainInfoListener != null) {
            this.mainInfoListeners.remove(mainInfoListener);
        }
    }

    public final synchronized void removeUserInfoListener(UserInfoListener userInfoListener) {
        if (userInfoListener != null) {
            this.userInfoListeners.remove(userInfoListener);
        }
    }

    /**
     * Before user info exists it returns without calling the callback at all. Otherwise it asks
     * the account service for the current jid's account with the ChatConfig.typeStickerIndex
     * action. AccountResponseHandler reports success and NullResultErrorHandler reports failure.
     */
    public final void fetchAccountInfo(ResultCallback resultCallback) {
        VCProto.UserInfo userInfo2 = this.userInfo;
        if (userInfo2 == null) {
            return;
        }
        ApiExecutor.execute(ApiProvider.requestAccountService(RequestParams.create().put("targetJid", new String[]{userInfo2.jid}).put("action", Integer.valueOf(ChatConfig.typeStickerIndex))), new AccountResponseHandler(this, resultCallback), new NullResultErrorHandler(resultCallback));
    }

    /**
     * Clears user, main and account info in that order; each notifies its listeners, and the first
     * two also write an empty cache. It then drops PaymentManager's cached channel response, key
     * and request time, and finally marks the session stopped and tells the logout listeners.
     */
    public final void logout() {
        saveUserInfo(null);
        saveMainInfo(null);
        saveAccountInfo(null);
        PaymentManager paymentManager = PaymentManager.getInstance();
        paymentManager.channelsResponse = null;
        paymentManager.cacheKey = null;
        paymentManager.lastRequestTime = 0L;
        synchronized (this) {
            this.started.set(false);
            Iterator it = this.logoutListeners.iterator();
            while (it.hasNext()) {
                ((LogoutListener) it.next()).onLogout();
            }
        }
    }

    /**
     * Stores and announces only a changed value. Unlike user and main info, account info is not
     * written to the response cache.
     */
    public final void saveAccountInfo(VCProto.AccountInfo accountInfo2) {
        if (MessageNano.messageNanoEquals(this.accountInfo, accountInfo2)) {
            return;
        }
        this.accountInfo = accountInfo2;
        synchronized (this) {
            Iterator it = this.accountListeners.iterator();
            while (it.hasNext()) {
                ((AccountInfoListener) it.next()).onChange(this.accountInfo);
            }
        }
    }

    /**
     * Only a changed value is stored, cached under user_info_cache and announced; the previous
     * value is kept so notifyIfRoleChanged can compare roles.
     */
    public final void saveUserInfo(VCProto.UserInfo userInfo2) {
        if (MessageNano.messageNanoEquals(this.userInfo, userInfo2)) {
            return;
        }
        VCProto.UserInfo previousUserInfo = this.userInfo;
        this.userInfo = userInfo2;
        ResponseCache instance2 = ResponseCache.getInstance();
        VCProto.UserInfo userInfo3 = this.userInfo;
        instance2.writeBytes("user_info_cache", userInfo3 == null ? new byte[0] : MessageNano.toByteArray(userInfo3));
        synchronized (this) {
            Iterator it = this.userInfoListeners.iterator();
            while (it.hasNext()) {
                ((UserInfoListener) it.next()).onUserInfoChanged(userInfo2);
            }
        }
        // Skipped when clearing, because notifyIfRoleChanged reads this.userInfo and needs it to
        // be non-null.
        if (userInfo2 != null) {
            notifyIfRoleChanged(previousUserInfo);
        }
    }

    /**
     * Only anchor users with work info may edit, and only while editStatus is 0 or -1; for
     * example, an editStatus of 1 returns false.
     */
    public static boolean canEditWork() {
        if (!isAnchorUser() || getInstance().getMainInfo() == null || getInstance().getMainInfo().workInfo == null) {
            return false;
        }
        int i = getInstance().getMainInfo().workInfo.editStatus;
        if (i != 0 && i != -1) {
            return false;
        }
        return true;
    }

    /**
     * Returns "" when there is no main info or no client IP.
     */
    public static String getClientIp() {
        String str;
        if (getInstance().getMainInfo() != null) {
            str = getInstance().getMainInfo().clientIp;
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Returns "" before sign-in or when the stored jid is null.
     */
    public static String getCurrentJid() {
        VCProto.UserInfo userInfo = getInstance().getUserInfo();
        if (userInfo == null) {
            return "";
        }
        String str = userInfo.jid;
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Returns the income of the first rewardSMSInfo entry whose level matches. For example,
     * entries with levels 1 and 2 and i = 2 give the second entry's income, while an unknown level
     * or missing main info gives 0.
     */
    public static int getRewardIncome(int i) {
        VCProto.RewardSMSInfo[] rewardSMSInfoArr;
        VCProto.MainInfoResponse mainInfo2 = getInstance().getMainInfo();
        if (mainInfo2 != null && (rewardSMSInfoArr = mainInfo2.rewardSMSInfo) != null) {
            for (VCProto.RewardSMSInfo rewardSMSInfo : rewardSMSInfoArr) {
                if (rewardSMSInfo.level == i) {
                    return rewardSMSInfo.income;
                }
            }
        }
        return 0;
    }

    public static VCProto.UserAccount getUserAccountInfo() {
        VCProto.AccountInfo accountInfo = getInstance().getAccountInfo();
        if (accountInfo != null) {
            return accountInfo.userAccount;
        }
        return null;
    }

    /**
     * The prefix check is case-sensitive, so a jid starting with "Anchor" does not count, and null
     * gives false.
     */
    public static boolean isAnchorJid(String str) {
        if (str == null || !str.startsWith("anchor")) {
            return false;
        }
        return true;
    }

    public static boolean isAnchorUser() {
        VCProto.UserInfo userInfo = getInstance().getUserInfo();
        if (userInfo == null) {
            return false;
        }
        return isAnchorJid(userInfo.jid);
    }

    /** A blocked account is limited: it loads no greetings list and gets no reward countdown. */
    public static boolean isLimitedAccount() {
        return isBlocked();
    }

    public static boolean isRewardBlocked() {
        return isBlocked();
    }

    public static boolean isVip() {
        return AccountHelper.isVip();
    }

    /** Whether the jid is an anchor's, whose profile shows the charming value. */
    public static boolean isJId(String jid) {
        return isAnchorJid(jid);
    }

    /** The signed-in user's jid, or "" before sign-in. */
    public static String getLoginJid() {
        return getCurrentJid();
    }

    /** The signed-in user's info, or null before sign-in. */
    public final VCProto.UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public final int getUserRole() {
        return getRole();
    }

    public final void addListener(AccountInfoListener accountInfoListener) {
        addAccountListener(accountInfoListener);
    }

    public final void removeListener(AccountInfoListener accountInfoListener) {
        removeAccountListener(accountInfoListener);
    }

    /**
     * True only when main info exists and has a block info whose isBlocked is set; missing main
     * info or block info counts as not blocked.
     */
    public static boolean isBlocked() {
        boolean z;
        VCProto.MainInfoResponse mainInfoResponse = getInstance().getMainInfo();
        boolean z2 = false;
        if (mainInfoResponse == null) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            VCProto.BlockInfo blockInfo = mainInfoResponse.blockInfo;
            if (blockInfo != null) {
                z2 = true;
            }
            if (z2 && blockInfo.isBlocked) {
                return true;
            }
        }
        return false;
    }

    /**
     * primeFeaturesEnable must equal exactly 1; any other value counts as disabled.
     */
    public static boolean isPrimeFeaturesEnabled() {
        VCProto.MainInfoResponse mainInfo2 = getInstance().getMainInfo();
        if (mainInfo2 != null && mainInfo2.primeFeaturesEnable == 1) {
            return true;
        }
        return false;
    }

    /**
     * Reads the is_sight flag that saveMainInfo stores; it defaults to true until a main info has
     * written it.
     */
    public static boolean isSightEnabled() {
        return ConfigPreferences.getInstance().getBoolean("is_sight", true);
    }

    @Override
    public final void onChanged(ConfigPreferences.PrefKey<?> prefKey) {
        // Re-registers only after startup has run; a token that changes earlier is sent by the
        // startup action's own registerFcmToken call.
        if (prefKey.key.equals("fcm_push_token") && this.started.get()) {
            registerFcmToken();
        }
    }

    /**
     * Field initializers run before this body, so the logout, main-info, profile and callback sets
     * already exist here. startupAction and wifiDownloadListener are assigned before the body adds
     * them to their sets.
     */
    public SessionManager() {
        this.started = new AtomicBoolean(false);
        this.startListeners = new LinkedHashSet();
        this.userInfoListeners = new LinkedHashSet();
        this.accountListeners = new LinkedHashSet();
        this.roleListeners = new LinkedHashSet();
        this.retryCount = 0;
        this.refreshRunnable = new Runnable() {
            @Override
            public final void run() {
                SessionManager.this.refreshMainInfo(null);
            }
        };
        // Marks the session started so onChanged may re-register push, then starts the refresh
        // cycle that onMainInfoLoaded keeps alive.
        this.startupAction = new StartListener() {
            @Override
            public final void onStart() {
                SessionManager sessionManager = SessionManager.this;
                sessionManager.started.set(true);
                sessionManager.refreshMainInfo(null);
                registerFcmToken();
                // Loads the profile for the current jid, which is "" before sign-in.
                // ProfileLoadHandler stores a loaded profile, and ProfileFallbackHandler leaves
                // userProfile unchanged on error.
                ApiExecutor.execute(new ObservableMap<>(Observable.just(getCurrentJid()), new JidToProfileMapper()), new ProfileLoadHandler(sessionManager), new ProfileFallbackHandler(sessionManager));
                // Requests payment channels for the currency stored under gp_currency, with no
                // callback.
                PaymentManager.getInstance().requestChannels(null, ConfigPreferences.getInstance().readString("gp_currency"));
                AttributionTracker tracker = sessionManager.attributionTracker;
                // Stored attribution parameters are reported; otherwise they are fetched first.
                if (!TextUtils.isEmpty(ConfigPreferences.getInstance().readString("adjust_attribution_params"))) {
                    tracker.requestAttribution("attribution");
                } else {
                    tracker.scheduleNextRequest();
                }
            }
        };
        this.wifiDownloadListener = new WifiDownloadListener();
        this.attributionTracker = new AttributionTracker();
        this.mainHandler = new Handler(MiApp.instance.getMainLooper());
        // A missing, empty or unparsable main-info cache leaves mainInfo null; parse errors are
        // printed, not thrown.
        byte[] bArr = null;
        try {
            byte[] readBytes = ResponseCache.getInstance().readBytes("main_info_cache");
            if (readBytes != null && readBytes.length > 0) {
                bArr = readBytes;
            }
            if (bArr != null) {
                this.mainInfo = VCProto.MainInfoResponse.parseFrom(bArr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            byte[] readBytes2 = ResponseCache.getInstance().readBytes("user_info_cache");
            // An empty user cache is skipped and leaves userInfo null.
            if (readBytes2 != null && readBytes2.length > 0) {
                this.userInfo = VCProto.UserInfo.parseFrom(readBytes2);
            }
        } catch (Exception unused) {
        }
        // Registered for preference changes so onChanged can respond to a new push token.
        ConfigPreferences.getInstance().registerListener(this);
        this.startListeners.add(this.startupAction);
        this.mainInfoListeners.add(this.wifiDownloadListener);
        // Events from n_2.D().sourceOnMain() filtered to EventType.ReCharge trigger an account
        // refetch through AccountRefreshHandler, and stream errors go to StackTraceLogger.
        Observable source = n_2.D().sourceOnMain();
        MessageEventFilter filter = new MessageEventFilter(EventType.ReCharge);
        new ObservableFilter<>(source, filter).subscribe(new AccountRefreshHandler(this), new StackTraceLogger(), Functions.EMPTY_ACTION);
    }
}
