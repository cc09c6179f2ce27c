/*
 * Drives the home screen's startup through a chain of states: advanceState moves from state 1
 * (permissions) to 2 (recommendation request) and on to 256, where a once-per-second timer runs
 * while the home page is visible. The permission step shows a one-time explanation dialog,
 * requests permissions directly, or skips ahead when they are already granted. The recommendation
 * step zips an optional server request with a fixed item and passes the mapped result to
 * CallbackDispatcher on the main thread. Page visibility callbacks start and stop the timer
 * through recommendDisposables.
 */
package com.galtavik.happy.module.home;

import app.databinding.DialogPermissionRequestBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.action.AppPermissions;
import app.prefs.ConfigPreferences;
import account.SessionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableZip;
import io.reactivex.schedulers.Schedulers;
import app.callback.CallbackDispatcher;
import com.facebook.s_2;
import com.google.gson.Gson;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiRequest;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import homeevents.ActionMapper;
import homeevents.HomeConsumer;
import homeevents.HomeDialogDismissHandler;
import homeevents.HomePermissionItemListener;
import homeevents.HomeRefreshOnError;
import homeevents.RecommendFriendLoader;
import homepage.HomePageVisibility;
import adapter.MatchAdapter;
import recommend.RecommendInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import permission.PermissionHelper;

import permissiondialog.PermissionDialogCloseListener;
import permissiondialog.PermissionDialogConfirmListener;
import permissiondialog.PermissionItemBinder;
import profile.ProfileViewModel;

public final class HomeStartupFlow implements HomePageVisibility.Listener {
    // Current step of the startup flow.
    public int state = 1;

    /**
     * Holds the recommendation request subscription; it is kept apart from recommendDisposables,
     * so hiding the page does not cancel the request.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds only the refresh timer; it is cleared on page hide and before every new schedule, so
     * at most one timer runs.
     */
    public final CompositeDisposable recommendDisposables = new CompositeDisposable();

    public Context context;
    public FragmentManager fragmentManager;
    /**
     * Read in state 4: when it or its second value is null, the flow goes to 256 without
     * scheduling the timer. Nothing in this class assigns it.
     */
    public Pair<VCProto.RecommendFriendListResponse, Object> cachedRecommend = null;

    /**
     * -1 means not yet set; scheduleRecommendRefresh copies rule.intervalTime into it once and
     * then keeps any positive value already stored.
     */
    public int recommendIntervalSec = -1;
    public StartupCallback listener;

    /**
     * Registers in HomePageVisibility's shared list at most once per instance; nothing here
     * removes it, so the list keeps a reference to this flow.
     */
    public HomeStartupFlow() {
        if (!HomePageVisibility.listeners.contains(this)) {
            HomePageVisibility.listeners.add(this);
        }
    }

    public interface StartupCallback {
    }

    @Override
    public final void onPageShown() {
        // Only in the final state 256 does showing the page restart the timer; earlier states
        // ignore it.
        if (state == 256)
            scheduleRecommendRefresh();
    }

    @Override
    public final void onPageHidden() {
        recommendDisposables.clear();
    }

    public final void advanceState() {
        switch (state) {
            case 1:
                // State becomes 2 before any branch runs, so the recursive calls below run the
                // recommendation step instead of repeating the permission step.
                state = 2;
                // Without a context, the permission step is skipped: the recursive call runs state
                // 2, and break ends this call.
                if (context == null) {
                    advanceState();
                    break;
                }
                Activity activity = (Activity) context;
                String[] requiredPermissions = AppPermissions.required;
                if (!PermissionHelper.hasPermissions(activity, requiredPermissions)) {
                    // The flag is set before the dialog shows, so the explanation appears at most
                    // once, even if showing fails.
                    if (!ConfigPreferences.getInstance().readBoolean("permission_prompt")) {
                        // Explain the needed permissions once before asking for them.
                        HomePermissionItemListener listener = new HomePermissionItemListener(this);
                        HomeDialogDismissHandler dismissHandler = new HomeDialogDismissHandler(this);
                        ConfigPreferences.getInstance().putBoolean("permission_prompt", true);
                        ArrayList<Object> data = new ArrayList<>();
                        data.add(new ProfileViewModel(R.drawable.ic_camera, R.string.permission_camera));
                        data.add(new ProfileViewModel(R.drawable.ic_location, R.string.permission_location));
                        data.add(new ProfileViewModel(R.drawable.ic_microphone, R.string.permission_audio));
                        data.add(new ProfileViewModel(R.drawable.ic_phone, R.string.permission_phone));
                        // On API level 33 and above the dialog lists the notification permission;
                        // on older versions it lists storage instead.
                        if (Build.VERSION.SDK_INT >= 33) {
                            data.add(new ProfileViewModel(R.drawable.ic_notification, R.string.permission_notification));
                        } else {
                            data.add(new ProfileViewModel(R.drawable.ic_storage, R.string.permission_storge));
                        }
                        MatchAdapter adapter = new MatchAdapter(data);
                        DialogPermissionRequestBinding binding = (DialogPermissionRequestBinding) DataBindingUtil.inflate(LayoutInflater.from((Context) this.context), R.layout.dialog_permission_request, null, false);
                        adapter.register(ProfileViewModel.class, new PermissionItemBinder());
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager((Context) this.context, LinearLayoutManager.VERTICAL, false));
                        binding.recyclerView.setAdapter(adapter);
                        AlertDialog dialog = new AlertDialog.Builder((Context) this.context).setView(binding.d).create();
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        
                        binding.iconView.setOnClickListener(new PermissionDialogCloseListener(dialog));
                        binding.subtitleView.setOnClickListener(new PermissionDialogConfirmListener(listener, dialog));
                        // A BadTokenException from show is swallowed, and this path then makes no
                        // further call to advanceState, so the state stays at 2.
                        try {
                            dialog.setOnDismissListener(dismissHandler);
                            dialog.show();
                        } catch (WindowManager.BadTokenException e) {
                        }
                    } else {
                        // Once the explanation has been shown before, permissions are requested
                        // directly; advanceState runs first, so the recommendation step starts
                        // without waiting for the user's answer.
                        advanceState();
                        PermissionHelper.requestPermissions((Activity) context, null, 0, requiredPermissions);
                    }
                } else {
                    advanceState();
                }
                break;
            case 2:
                // Set to 16 before subscribing; state 16 shares the path of state 8 to 256 and the
                // timer.
                state = 16;
                CallRecordManager recordManager = CallRecordManager.getInstance();
                RecommendFriendLoader repo = recordManager.recordRepository;
                boolean needRecommend = false;
                VCProto.MainInfoResponse serverConfig = SessionManager.getInstance().mainInfo;
                // A request is made only when config and rule exist, the stored JSON parses to a
                // non-null record, and that record passes the -3, rule.count and interval checks.
                // The interval check uses Math.abs(now minus a stored value), so with intervalTime
                // 3600 the gap must exceed 3,600,000 ms in either direction.
                if (serverConfig != null && serverConfig.rule != null) {
                    try {
                        String json = ConfigPreferences.getInstance().readString("friend_recommend_info");
                        RecommendInfo recInfo = new Gson().fromJson(json, RecommendInfo.class);
                        if (recInfo != null && recInfo.c != -3 && recInfo.b < serverConfig.rule.count
                                && Math.abs(System.currentTimeMillis() - recInfo.a) > TimeUnit.SECONDS.toMillis(serverConfig.rule.intervalTime)) {
                            needRecommend = true;
                        }
                    } catch (Exception e) {
                        // Unreadable stored info: no recommendation request.
                    }
                }

                Observable recommendObs;
                if (needRecommend) {
                    // doOnError passes request errors to ApiRequest(this, 1) and then lets them
                    // continue to HomeRefreshOnError, the subscriber's error handler.
                    recommendObs = repo.loadRecommendFriends().doOnError(new ApiRequest(this, 1));
                } else {
                    
                    // Otherwise a locally built response with status -1 is emitted, so the zip
                    // below still produces one item.
                    VCProto.RecommendFriendListResponse noRequestResponse = new VCProto.RecommendFriendListResponse();
                    noRequestResponse.status = -1;
                    recommendObs = Observable.just(noRequestResponse);
                }

                // zip emits once both sources have emitted, combining them through an s_2
                // instance; ActionMapper maps that value, and the outcome is delivered to
                // CallbackDispatcher on the main thread.
                Observable vcCardObs = Observable.just(0);
                Observable zipped = Observable.zip(recommendObs, vcCardObs, new s_2(16));
                ObservableMap mapped = new ObservableMap<>(zipped, new ActionMapper(this, 0));
                Disposable disposable = new ObservableHide<>(mapped)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CallbackDispatcher(this, 13), new HomeRefreshOnError(this), Functions.EMPTY_ACTION);
                disposables.add(disposable);
                break;
            case 4:
                // From state 4, a missing cached pair or a null second value ends at 256 without a
                // timer and returns early; otherwise the timer is scheduled, as for states 8 and
                // 16.
                if (cachedRecommend == null || cachedRecommend.second == null) {
                    state = 256;
                    if (listener != null) {
                        int firstTab = NewHomeActivity.FIRST_TAB;
                    }
                    return;
                }
                state = 256;
                scheduleRecommendRefresh();
                break;
            case 8:
            case 16:
                state = 256;
                scheduleRecommendRefresh();
                break;
        }

        if (listener != null) {
            int firstTab = NewHomeActivity.FIRST_TAB;
        }
    }

    public final void scheduleRecommendRefresh() {
        // Cleared first, so a reschedule replaces the running timer instead of adding a second
        // one, even when a check below then returns.
        recommendDisposables.clear();
        VCProto.MainInfoResponse serverConfig = SessionManager.getInstance().mainInfo;
        if (serverConfig == null || serverConfig.rule == null) {
            return;
        }

        VCProto.RecommendFriendListRuleInfo rule;
        try {
            String json = ConfigPreferences.getInstance().readString("friend_recommend_info");
            RecommendInfo recInfo = new Gson().fromJson(json, RecommendInfo.class);
            // No timer starts when the stored JSON is missing or unreadable, or when the record
            // fails the -3 or rule.count checks used in state 2; the interval check of state 2 is
            // not repeated here.
            if (recInfo == null) return;

            if (recInfo.c == -3)
                return;

            rule = serverConfig.rule;
            if (recInfo.b >= rule.count) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        // The first positive interval is kept: if intervalTime is 60 on the first call, a later
        // rule of 120 still leaves 60 in place.
        if (recommendIntervalSec <= 0) {
            
            recommendIntervalSec = rule.intervalTime;
        }

        if (recommendIntervalSec <= 0) return;
        // Ticks every second, the first one a second after subscribing; each tick goes on the main
        // thread to HomeConsumer, which holds this flow.
        Observable shot = Observable.interval(1L, TimeUnit.SECONDS);

        recommendDisposables.add(new ObservableHide<>(shot).subscribeOn(
                        Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new HomeConsumer(this, 0),
                        new ErrorConsumer(),
                        Functions.EMPTY_ACTION
                )
        );
    }
}
