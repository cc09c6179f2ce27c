package com.galtavik.happy;

import lambdas.IdFunction;
import lambdas.TypeFunction;

import app.common.AppHelper;
import app.common.CallState;
import app.analytics.AnalyticsEvents;
import app.analytics.BuildConfigReporter;
import app.analytics2.AppsFlyerTracker;
import app.analytics2.AttributionListener;
import app.analytics2.AttributionSource;
import app.billing.BillingManager2;
import app.editor.RegionCodeLoader;
import app.prefs.ConfigPreferences;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.plugins.RxJavaPlugins;
import account.SessionManager;
import ui.gift.ApiExecutor;
import converters.MessageConverter;
import events.EventType;
import events.MessageEventFilter;
import events.MessageEventOptions;
import mapping.KeyMapper;
import lifecycle.ForegroundTracker;
import tasks.AppInitAction;
import prefs.AppPreferences;
import app.context.AppContextHolder;
import config.AppConfig;
import timber.log.Timber;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.XMPPModule;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.facebook.s_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galtavik.happy.module.dialog.MiConnectConflictActivity;
import com.galtavik.happy.module.home.CallRecordManager;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.utility.LocaleSetter;
import com.galtavik.happy.utility.CacheFiles;
import com.galtavik.happy.utility.DisplayUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Application entry point that sets up services only in the main process; the ":webview" process
 * gets a wrapped context and returns early from onCreate.
 */
public class MiApp extends Application {
    public static MiApp instance;

    public static MiApp getInstance() {
        return instance;
    }
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counted up in onActivityStarted and down in onActivityStopped; zero means no activity of the
     * app is started.
     */
    public int startedActivityCount = 0;
    public BroadcastReceiver callInReceiver;
    public String processName;
    public HandlerThread workerThread;
    public UpdateCheckHandler workerHandler;
    /**
     * Read and cleared by LiveCallLauncher on the main thread, which tags the matching call with
     * source "fcm".
     */
    public static String pendingCallId;
    public final MutableLiveData<CallState> stateLiveData = new MutableLiveData<>();
    public boolean isReady = false;

    public MiApp() {
        instance = this;
    }

    /**
     * Runs in the main process only, after the preferences singleton and the XMPP call manager are
     * set up in onCreate.
     */
    public final void initServices() {
        Context context = getApplicationContext();
        Timber.plant(new Timber.DebugTree());
        AppPreferences appPreferences = AppPreferences.instance;
        appPreferences.contextRef = new WeakReference<>(getApplicationContext().getApplicationContext());
        AppConfig appConfig = AppConfig.instance;
        appConfig.contextRef = new WeakReference<>(context);
        try {
            Map<String, ?> all = appPreferences.getPreferences().getAll();
            Bundle tempBundle;
            // One stored entry or none counts as no usable config, so the manifest meta-data is
            // used instead; with two or more entries each value is cast to String, so a non-String
            // preference throws ClassCastException.
            if (all.size() <= 1) {
                tempBundle = null;
            } else {
                tempBundle = new Bundle();
                for (String key : all.keySet()) {
                    tempBundle.putString(key, (String) all.get(key));
                }
            }
            appConfig.metaData = tempBundle;
            if (tempBundle == null) {
                // fall back to the manifest meta-data
                appConfig.metaData = appConfig.contextRef.get().getPackageManager()
                        .getApplicationInfo(appConfig.contextRef.get().getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
            // Skipped when the package lookup throws NameNotFoundException, because the catch
            // covers both steps.
            DaoCore.init(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppConfig config = AppConfig.instance;
        // Kept equal to the literal 35 used for upgrade checks in onCreate and UpdateCheckHandler.
        config.packageName = "com.galtavik.happy";
        config.versionCode = 35;
        XMPPModule.activate(this);
        // register receiver
        if (callInReceiver == null) {
            callInReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (TextUtils.equals("com.galtavik.rtc_action_callin", intent.getAction())) {
                        String callid = intent.getStringExtra("call_sid");
                        int role = SessionManager.getInstance().getRole();
                        // A call that must be rejected is refused before the role and status
                        // checks, whatever the role.
                        if (XMPPCallManager.shared().isNeedReject(callid)) {
                            AnalyticsEvents.trackCallIn(callid
                                    , "app_receiver"
                                    , AppHelper.getCallSourceById(callid)
                                    , "anchor_connecting_with_other");

                            XMPPCallManager.shared().sendCallReject(callid);
                        } else {
                            // Role 1 with anchor_status 0 is refused as offline; role 1 otherwise
                            // opens the live screen, role 101 opens the match home screen, and any
                            // other role does nothing.
                            if (role == 1
                                    && ConfigPreferences.getInstance().readInt("anchor_status") == 0) {
                                XMPPCallManager.shared().sendCallReject(callid);
                                AnalyticsEvents.trackCallIn(callid
                                        , "app_receiver"
                                        , AppHelper.getCallSourceById(callid)
                                        , "anchor_setting_offline");
                            } else {
                                if (role == 1) {
                                    // Posted to the main handler because onReceive must return
                                    // quickly and the launcher starts an activity.
                                    mainHandler.post(new LiveCallLauncher(MiApp.this, callid));
                                } else if (role == 101) {
                                    mainHandler.post(new QcHomeLauncher(MiApp.this));
                                }
                            }
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter("com.galtavik.rtc_action_callin");
            // The lowest priority makes this receiver run after any other receiver of the same
            // ordered broadcast.
            filter.setPriority(-1000);
            // Not exported, so only broadcasts from inside the app reach this receiver.
            ContextCompat.registerReceiver(this, callInReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Finds the process name before any other setup, because both attachBaseContext and onCreate
     * branch on it.
     */
    @Override
    public final void attachBaseContext(Context base) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Before API 28 the name is read from /proc/<pid>/cmdline, which ends in NUL bytes;
            // the loop stops at the first byte that is 0 or at end of stream.
            processName = Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new InputStreamReader(
                        new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"
                ));
                int c;
                StringBuilder sb = new StringBuilder();
                while ((c = cmdlineReader.read()) > 0) {
                    sb.append((char) c);
                }
                processName = sb.toString();
            } catch (Exception exception) {
                // On a read failure the name is empty, so the process is treated as the main
                // process.
                processName = "";
            } finally {
                if (cmdlineReader != null) {
                    try {
                        cmdlineReader.close();
                    } catch (IOException e) {
                        //ignore
                    }
                }
            }
        }
        base = DisplayUtils.wrapContext(base);
        if (TextUtils.equals(processName, "com.galtavik.happy:webview")) {
            // Only the ":webview" process gets the wrapper that changes the package name reported
            // to Chromium.
            base = new WebViewContextWrapper(base);
        }
        super.attachBaseContext(base);
        // MultiDex must be installed right after the base context is attached and before other
        // classes are loaded.
        MultiDex.install(base);
    }

    public final void initAnalytics() {
        FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener(new AnalyticsIdListener());
        // Starts the refresh loop now; it reposts itself with no stop condition while the process
        // lives.
        mainHandler.post(refreshTask);
        AppsFlyerTracker.getInstance();
        AttributionSource attributionSource = AttributionSource.getInstance();
        String token = instance.getString(R.string.adjust_token);
        // Adjust runs in the "production" environment with the token from resources.
        AdjustConfig adjustConfig = new AdjustConfig(instance, token, "production");
        adjustConfig.needsCost = Boolean.TRUE;
        adjustConfig.setOnAttributionChangedListener(new AttributionListener(attributionSource));
        Adjust.onCreate(adjustConfig);
        instance.registerActivityLifecycleCallbacks(new AttributionSource.LifecycleCallbacks());
    }

    // reschedules itself every four hours
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            Executors.newSingleThreadExecutor().execute(new BuildConfigReporter(MiApp.this));
            mainHandler.postDelayed(this, TimeUnit.HOURS.toMillis(4L));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // The WebView process needs only a separate WebView data directory from API 28 and an
        // error handler; skipping the rest keeps it from opening a second chat connection or
        // second analytics session.
        if (TextUtils.equals(processName, "com.galtavik.happy:webview")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(processName);
            }
            RxJavaPlugins.setErrorHandler(new TypeFunction(12));
            return;
        }
        stateLiveData.setValue(CallState.NORMAL);

        // Update checks run on this background looper so reading preferences and parsing update
        // info stay off the main thread.
        workerThread = new HandlerThread("application_thread");
        workerThread.start();
        workerHandler = new UpdateCheckHandler(workerThread.getLooper());

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        // create the preferences singleton once
        synchronized (ConfigPreferences.class) {
            if (ConfigPreferences.instance == null) {
                synchronized (ConfigPreferences.class) {
                    if (ConfigPreferences.instance == null) {
                        ConfigPreferences.instance = new ConfigPreferences(this);
                    }
                }
            }
        }
        // Needs the preferences singleton created just above.
        LocaleSetter.getInstance().applyUserLocale();

        AppContextHolder.appContext = getApplicationContext();
        AppContextHolder.logEnabled = false;
        XMPPCallManager.shared().init(getApplicationContext());

        // init service
        initServices();
        // The notifications manager subscribes to the chat events when it is first asked for.
        NotifyManager.getInstance();
        Observable regCodeFlow = Observable.just("");
        ApiExecutor.execute(new ObservableMap<>(regCodeFlow, new RegionCodeLoader()));
        initAnalytics();
        BillingManager2.getInstance();
        ForegroundTracker.install(this);
        int lastCodeVersion = ConfigPreferences.getInstance().readInt("app_version_code");
        // A stored version of 0 means a fresh install; the game badge is then turned off and the
        // greet function turned on.
        if (ConfigPreferences.getInstance().readBoolean("need_show_game_red_badge")
                && lastCodeVersion == 0) {
            ConfigPreferences.getInstance().putBoolean("need_show_game_red_badge", false);
        }
        if (lastCodeVersion == 0) {
            if (!ConfigPreferences.getInstance().readBoolean("need_show_greet_anchor_function")) {
                ConfigPreferences.getInstance().putBoolean("need_show_greet_anchor_function", true);
            }
        }
        // On an upgrade from a stored version above 0, the cached tab config, main info and
        // control-center response are dropped so they are fetched again for the new version; a
        // fresh install only records 35.
        if (lastCodeVersion != 35) {
            if (lastCodeVersion > 0) {
                ConfigPreferences.getInstance().putString("home_tab_config", "");
                SessionManager.getInstance().saveMainInfo(null);
                SessionManager.getInstance().refreshMainInfo(null);
                File cacheFile = new File(CacheFiles.getInstance().cacheDir, CacheFiles.md5Hex("control_center_response_veego"));
                try {
                    // A delete failure is ignored; the file is then only stale until the next
                    // version change.
                    if (cacheFile.exists() && cacheFile.isFile()) {
                        cacheFile.delete();
                    }
                } catch (Exception e) {
                    //ignore
                }
            }
            ConfigPreferences.getInstance().putInt("app_version_code", 35);
        }
        NotifyManager.createChannels();

        CallRecordManager callRecordManager = CallRecordManager.getInstance();
        ArrayList subscriptions = callRecordManager.disposables;
        // Both event chains below use the same flag set: the default thread types with bit 8 set.
        int messageFlags = MessageEventOptions.DEFAULT | 8;
        Action emptyAction = Functions.EMPTY_ACTION;

        Observable addedEvents = androidx.activity.n_2.D().sourceOnMain();
        ObservableFilter addedStep1 = new ObservableFilter<>(addedEvents, new KeyMapper(9));
        ObservableFilter addedStep2 = new ObservableFilter<>(addedStep1, new MessageEventFilter(EventType.MessageAdded));
        ObservableFilter addedStep3 = new ObservableFilter<>(addedStep2, new MessageEventOptions(messageFlags));
        ObservableFilter addedStep4 = new ObservableFilter<>(addedStep3, new IdFunction(15));
        Observable addedMessages = new ObservableMap<>(addedStep4, new MessageConverter(1)).observeOn(AndroidSchedulers.mainThread());
        // Subscriptions are kept in the record manager's list so they can be disposed later.
        subscriptions.add(addedMessages.subscribe(callRecordManager, new com.facebook.t_2(20), emptyAction));

        Observable otherEvents = androidx.activity.n_2.D().sourceOnMain();
        ObservableFilter otherStep1 = new ObservableFilter<>(otherEvents, new TypeFunction(20));
        ObservableFilter otherStep2 = new ObservableFilter<>(otherStep1, new MessageEventFilter(EventType.MessageAdded));
        ObservableFilter otherStep3 = new ObservableFilter<>(otherStep2, new MessageEventOptions(messageFlags));
        ObservableFilter otherStep4 = new ObservableFilter<>(otherStep3, new com.facebook.u_2(14));
        ObservableFilter otherStep5 = new ObservableFilter<>(otherStep4, new KeyMapper(10));
        subscriptions.add(new ObservableFilter(otherStep5, new IdFunction(16)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new s_2(17), new com.facebook.t_2(21), emptyAction));

        // The chat server ended the session for a sign-in elsewhere (ConnectConflict, which ConnectionStateMonitor
        // tracks): the conflict screen, over whatever is shown; signing in again is its only way out.
        subscriptions.add(new ObservableFilter<>(androidx.activity.n_2.D().sourceOnMain(), new MessageEventFilter(EventType.ConnectConflict))
                .subscribe(event -> startActivity(new Intent(this, MiConnectConflictActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))));

        // Set after the event chains are built, replacing any handler set earlier in this process.
        RxJavaPlugins.setErrorHandler(new com.facebook.u_2(11));
        ApiExecutor.execute(new ObservableCreate<>(new AppInitAction(this, 4)));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Both the low-memory and trim callbacks run the same image-cache call whatever the trim
        // level.
        Glide.get(this.getApplicationContext()).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this.getApplicationContext()).clearMemory();
    }

    /**
     * AppsFlyer lifecycle callbacks are never registered; each attempt only sends a
     * "report_activity" event. A null callback goes to the superclass.
     */
    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        String className = callback != null ? callback.getClass().getName() : null;
        if (!TextUtils.isEmpty(className) && className.startsWith("com.appsflyer")) {
            AppsFlyerLib.getInstance().logEvent(this, "report_activity", new HashMap<>());
        } else {
            super.registerActivityLifecycleCallbacks(callback);
        }
    }

}
