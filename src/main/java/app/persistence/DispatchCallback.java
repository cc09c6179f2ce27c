/*
 * Adapts one stored target object to many callback interfaces, casting it to whatever each
 * callback needs. The callbacks cover payment results, maintenance status, account deletion
 * errors, follow-list errors, online notifications, log table cleanup, paging, report handling,
 * crash analytics wiring, task failure, observable sources and message filters. The type code
 * picks a branch only in accept, onReportHandled and subscribe. The other methods ignore it and
 * assume one fixed target class. If type and target don't match, the cast fails with a
 * ClassCastException when the callback runs, so each instance must be built with the pair its
 * caller expects.
 */
package app.persistence;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsEvents;
import app.analyticsclient.AnalyticsClient;
import app.analyticsclient.ListenerHandle;
import app.callbacks.CallbackRegistry;
import config.AppConfig;
import app.crash.CrashAnalyticsListener;
import app.crash.StateSaver;
import app.crashevents.EventDispatcher;
import app.crashevents.TimedEventLogger;
import events.Event;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.observable.ObservableCreate;
import app.inject.DeferredProvider;
import app.inject.ValueProvider;
import app.logging.AnalyticsEventLogger;
import app.maintenance.MaintenanceManager;
import app.payment.BrowserPaymentHandler;
import app.payment2.PayChannelDialog;
import app.prefs.ConfigPreferences;
import app.receivers.EventReceiver;
import app.status.OnlineStatusTarget;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.dialog.ActivityHolder;
import account.SessionManager;
import account.deleteui.DeleteAccountFragment;
import account.deleteui.SignOutCallback;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;
import com.galtavik.happy.module.dialog.ReportDialogFragment;
import com.galtavik.happy.module.discovery.MiDiscoveryFragment;
import com.galtavik.happy.module.maintanance.MaintenanceDialogActivity;
import com.galtavik.happy.module.maintanance.MaintenancePrepareDialogActivity;
import com.galtavik.happy.module.mine.BaseFollowActivity;
import com.galtavik.happy.module.mine.EditOrReportClickListener;
import com.galtavik.happy.module.notify.NotifyAction;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DispatchCallback implements TableQueries.CursorMapper, CallbackRegistry.Listener, DeferredProvider.Handler, ObservableOnSubscribe, Consumer, androidx.activity.result.a_2, Predicate, ReportDialogFragment.OnReportListener, OneLoadingLayout.OnLoadMoreListener, okhttp3.EventListener.Factory {
    /**
     * Branch selector for accept, onReportHandled and subscribe; a value no case matches goes to
     * that switch's default branch.
     */
    public final int type;
    /**
     * The object each callback acts on; its runtime class must match the branch that will run.
     */
    public final Object target;

    public DispatchCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Closes the payment channel dialog even if the host has already saved its instance state; the
     * argument is not read.
     */
    @Override
    public final void a(Object obj) {
        int i = PayChannelDialog.STATE_NONE;
        ((PayChannelDialog) this.target).dismissAllowingStateLoss();
    }

    /**
     * Routes a delivered value by type: 5 is payment verification, 10 maintenance status, 20
     * deletion failure, 12 a follow-list error, and any other value an online user.
     */
    @Override
    public final void accept(Object obj) {
        final String replacement;
        switch (this.type) {
            case 5:
                BrowserPaymentHandler.TabSession tabSession = (BrowserPaymentHandler.TabSession) this.target;
                VCProto.PaymentVerifyResponse paymentVerifyResponse = (VCProto.PaymentVerifyResponse) obj;
                if (paymentVerifyResponse != null) {
                    tabSession.getClass();
                    // Success needs both status 1 and the TXN_SUCCESS pay status. For example,
                    // status 1 with any other pay status, or a null response, reports failed with
                    // reason exception.
                    if (paymentVerifyResponse.status == 1 && TextUtils.equals(paymentVerifyResponse.payStatus, "TXN_SUCCESS")) {
                        SessionManager.getInstance().saveAccountInfo(paymentVerifyResponse.accountInfo);
                        replacement = "success";
                        tabSession.reportResult("success", "success");
                    } else {
                        replacement = "failed";
                        tabSession.reportResult("failed", "exception");
                    }
                } else {
                    replacement = "failed";
                    tabSession.reportResult("failed", "exception");
                }
                // The session's own extras bundle is tagged with its source before tracking, so
                // the tag stays in that bundle afterwards.
                Bundle currentTransaction = tabSession.extras;
                currentTransaction.putString("from", "chromeTab");
                AnalyticsEvents.trackPayResult(replacement, null, currentTransaction, null);
                return;
            case 10:
                MaintenanceManager maintenanceManager = (MaintenanceManager) this.target;
                VCProto.MaintananceStatusResponse maintananceStatusResponse = (VCProto.MaintananceStatusResponse) obj;
                // The fetching flag is cleared before any check, so it is reset for null and
                // failed responses too.
                maintenanceManager.fetching.set(false);
                if (maintananceStatusResponse != null && maintananceStatusResponse.status == 1) {
                    maintananceStatusResponse.toString();
                    // A dialog is shown only for a reply with status 1, a nonzero maintenance
                    // status and a non-empty title and description. Maintenance status 1 opens the
                    // prepare dialog, 2 the maintenance dialog, and any other value shows nothing.
                    if (maintananceStatusResponse.maintananceStatus != 0 && !TextUtils.isEmpty(maintananceStatusResponse.description) && !TextUtils.isEmpty(maintananceStatusResponse.title)) {
                        int i = maintananceStatusResponse.maintananceStatus;
                        String description = maintananceStatusResponse.description;
                        String title = maintananceStatusResponse.title;
                        if (1 == i) {
                            MaintenancePrepareDialogActivity.launch(title, description);
                            return;
                        } else if (2 == i) {
                            MaintenanceDialogActivity.launch(title, description);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 20:
                // The account deletion request failed: the sign-out callback reports it.
                new SignOutCallback((DeleteAccountFragment) this.target).onFail(String.valueOf(obj));
                return;
            case 12:
                BaseFollowActivity baseFollowActivity = (BaseFollowActivity) this.target;
                Throwable th = (Throwable) obj;
                int requestCode = BaseFollowActivity.INITIAL_PAGE;
                baseFollowActivity.getClass();
                th.toString();
                // The error is turned into a string and dropped; setting hasMore is the only
                // lasting effect.
                baseFollowActivity.hasMore = true;
                return;
            default:
                NotifyManager notifyManager = (NotifyManager) this.target;
                User user = (User) obj;
                notifyManager.getClass();
                // A null user shows nothing. Otherwise the description is formatted with the
                // user's name, and the user's entity id is attached under notify_caller.
                if (user != null) {
                    String entityID = user.getEntityID();
                    HashMap hashMap = NotifyManager.buildNotifyParams(MiApp.instance.getResources().getString(R.string.anchor_online_title), NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.toString(), MiApp.instance.getResources().getString(R.string.anchor_online_desc, user.getName()));
                    hashMap.put("notify_caller", entityID);
                    notifyManager.showUserNotification(hashMap, false);
                    return;
                }
                return;
        }
    }

    /**
     * Runs against an open database: it empties log_event_dropped, then stamps the upload time
     * from the queries' clock. It returns null because there is no result to map.
     */
    @Override
    public final Object apply(Object obj) {
        TableQueries tableQueries = (TableQueries) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        tableQueries.getClass();
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The clock reading is put into the SQL text as a plain number; a reading of 1700 gives
        // last_metrics_upload_ms=1700.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + tableQueries.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void onLoadMore() {
        MiDiscoveryFragment discoveryFragment = (MiDiscoveryFragment) this.target;
        // A next page index of 0 or -1 blocks loading; any other index loads with false as the
        // argument.
        if (discoveryFragment.nextPageIndex != 0 && discoveryFragment.nextPageIndex != -1) {
            discoveryFragment.loadAnchors(false);
        }
    }

    /**
     * Type 8 finishes the activity held by an ActivityHolder, but only if UIHelper reports it
     * valid. Any other type finishes the fragment's host activity, but only while the fragment is
     * attached.
     */
    @Override
    public final void onReportHandled() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 8:
                Activity activity = ((ActivityHolder) obj).activity;
                if (UIHelper.isValidActivity(activity)) {
                    activity.finish();
                    return;
                }
                return;
            default:
                Fragment fragment = ((EditOrReportClickListener) obj).fragment;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                    return;
                }
                return;
        }
    }

    /**
     * Returns the same listener instance for every call, so all calls share one listener and its
     * state.
     */
    @Override
    public final okhttp3.EventListener create(okhttp3.Call call) {
        okhttp3.EventListener listener = (okhttp3.EventListener) this.target;
        return listener;
    }

    /**
     * Wires crash reporting into the analytics client the provider supplies. The listener is
     * registered under the name clx first; only if that yields no handle is crash tried, and
     * success there also logs an upgrade warning. With a handle, a dispatcher and a millisecond
     * timed logger are built and stored.
     */
    @Override
    public final void handle(ValueProvider provider) {
        StateSaver stateSaver = (StateSaver) this.target;
        stateSaver.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsClient analyticsClient = (AnalyticsClient) provider.get();
        AnalyticsEventLogger eventLogger = new AnalyticsEventLogger(analyticsClient);
        CrashAnalyticsListener listener = new CrashAnalyticsListener();
        ListenerHandle handle = analyticsClient.registerListener("clx", listener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = analyticsClient.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            final EventDispatcher dispatcher = new EventDispatcher();
            final TimedEventLogger timedLogger = new TimedEventLogger(eventLogger, TimeUnit.MILLISECONDS);
            // Under the state saver's lock, every receiver it has collected so far is registered
            // on the new dispatcher. The dispatcher and logger are then set on both the listener
            // and the saver in one step, so code that synchronizes on the saver sees them
            // consistent.
            synchronized (stateSaver) {
                for (EventReceiver receiver : (ArrayList<EventReceiver>) stateSaver.receivers) {
                    dispatcher.register(receiver);
                }
                listener.dispatcher = dispatcher;
                listener.eventLogger = timedLogger;
                stateSaver.dispatcher = dispatcher;
                stateSaver.eventLogger = timedLogger;
            }
            return;
        }
        // Reached only when registration under both names returned null.
        Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    /**
     * Completes the given task, with the stored exception as its failure.
     */
    @Override
    public final void dispatch(Object obj) {
        ((TaskCompletionSource) obj).setException((Exception) this.target);
    }

    /**
     * Body of an observable source. Type 4 refreshes the stored advertising id; any other type
     * builds a jid list from the target and emits it.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 4:
                Context context = (MiApp) obj;
                MiApp miApp = MiApp.instance;
                Context applicationContext = context.getApplicationContext();
                String adId = null;
                // The advertising id is read reflectively; any failure leaves it unset.
                try {
                    Object info = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, applicationContext);
                    if (info != null) {
                        adId = (String) info.getClass().getMethod("getId").invoke(info);
                    }
                } catch (Exception e) {
                }
                // The id is saved under adid only when it is non-empty and differs from the stored
                // value, so reading the same id again writes nothing.
                if (!TextUtils.isEmpty(adId) && !TextUtils.equals(adId, ConfigPreferences.getInstance().getString("adid", ""))) {
                    ConfigPreferences.getInstance().putString("adid", adId);
                    return;
                }
                return;
            default:
                // Collects jids of the targets, skipping empty ones, the pay help service and the
                // app's own jid; duplicates are kept.
                List<OnlineStatusTarget> list = (List) obj;
                ArrayList arrayList = new ArrayList();
                for (OnlineStatusTarget onlineStatusTarget : list) {
                    // The cap is checked per item, so the loop still walks the whole list but
                    // stops adding at 100; with 150 valid targets, only the first 100 jids are
                    // emitted.
                    if (arrayList.size() < 100) {
                        String jid = onlineStatusTarget.getJid();
                        if (!TextUtils.isEmpty(jid) && !TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName()) && !TextUtils.equals(jid, AppConfig.instance.getJid())) {
                            arrayList.add(jid);
                        }
                    }
                }
                // A non-empty list is emitted once, followed by completion; if nothing was
                // collected, the stream just completes with no item.
                if (!arrayList.isEmpty()) {
                    ((ObservableEmitter) emitter).onNext(arrayList);
                    ((ObservableEmitter) emitter).onComplete();
                    return;
                } else {
                    ((ObservableEmitter) emitter).onComplete();
                    return;
                }
        }
    }

    /**
     * Accepts only events that carry a message in the fragment's current thread, with a message
     * type of 10, 11 or 12; a null event, message or thread yields false.
     */
    @Override
    public final boolean test(Object obj) {
        int i = MiAbsMessageFragment.DEFAULT_PICK_TYPE;
        MiAbsMessageFragment miAbsMessageFragment = (MiAbsMessageFragment) this.target;
        miAbsMessageFragment.getClass();
        Event event = (Event) obj;
        if (event != null && event.message != null) {
            co.weldania.core.dao.Thread thread = event.thread;
            if (thread != null && miAbsMessageFragment.isCurrentThread(thread)) {
                Message message = event.message;
                if (message.getType().intValue() == 10 || message.getType().intValue() == 11 || message.getType().intValue() == 12) {
                    return true;
                }
            }
        }
        return false;
    }
}
