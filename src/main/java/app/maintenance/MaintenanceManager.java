/*
 * Process-wide singleton that holds maintenance state shared with the two maintenance dialogs,
 * which set maintenanceShown and comingSoonShown when they display. The fetching flag stops a new
 * status request from starting while it is set. The constructor subscribes once to main-thread
 * message events, passed through a chain of filters, with a consumer bound to this manager. The
 * two fetch methods call the same API request, differ in whether a lifecycle transformer bounds
 * it, and deliver results on the main thread to handlers that receive this manager.
 */
package app.maintenance;

import android.annotation.SuppressLint;

import com.facebook.login.n_2;
import com.facebook.t_2;
import com.facebook.u_2;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.ApiRequest;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.schedulers.Schedulers;
import com.trello.rxlifecycle3.LifecycleTransformer;
import app.callback.CallbackDispatcher;
import app.persistence.DispatchCallback;
import app.scheduling.ReleaseTask;
import events.EventType;
import events.MessageEventFilter;
import events.MessageEventOptions;
import pipeline.EventStage;

public final class MaintenanceManager {
    public static MaintenanceManager instance;
    /**
     * Set to true when a request starts. fetchMaintenanceStatusUntil clears it when its stream
     * completes.
     */
    public final AtomicBoolean fetching = new AtomicBoolean(false);
    public final AtomicBoolean maintenanceShown = new AtomicBoolean(false);
    public final AtomicBoolean comingSoonShown = new AtomicBoolean(false);

    public MaintenanceManager() {
        n_2 eventConsumer = new n_2(this, 24);
        // Message-added events from the main-thread event source.
        Observable source = androidx.activity.n_2.D().sourceOnMain();
        ObservableFilter firstStage = new ObservableFilter<>(source, new t_2(24));
        ObservableFilter messageAdded = new ObservableFilter<>(firstStage, new MessageEventFilter(EventType.MessageAdded));
        // Adds bit 8 to the default option flags for the MessageEventOptions stage.
        int flags = MessageEventOptions.DEFAULT | 8;
        ObservableFilter flagged = new ObservableFilter<>(messageAdded, new MessageEventOptions(flags));
        // Events pass the t_2 predicate, then the MessageAdded type check, then the option flags,
        // then EventStage(22), before they reach eventConsumer; u_2(16) receives errors.
        Disposable subscription = new ObservableFilter<>(flagged, new EventStage(22)).subscribeOn(AndroidSchedulers.mainThread()).subscribe(eventConsumer, new u_2(16), Functions.EMPTY_ACTION);
        new CompositeDisposable().add(subscription);
    }

    /**
     * The method is synchronized on the class, so concurrent first calls build only one manager
     * and start only one event subscription.
     */
    public static synchronized MaintenanceManager getInstance() {
        if (instance == null) {
            synchronized (MaintenanceManager.class) {
                if (instance == null) {
                    instance = new MaintenanceManager();
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public final void fetchMaintenanceStatus() {
        AtomicBoolean atomicBoolean = this.fetching;
        if (atomicBoolean.get() || atomicBoolean.get()) {
            return;
        }
        atomicBoolean.set(true);
        // No lifecycle transformer is applied, so the request runs until it finishes.
        // DispatchCallback receives the result and ApiRequest receives errors, both given this
        // manager.
        new ObservableHide<>(ApiProvider.requestMaintenanceStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(new DispatchCallback(this, 10), new ApiRequest(this, 7), Functions.EMPTY_ACTION);
    }

    @SuppressLint("CheckResult")
    public final void fetchMaintenanceStatusUntil(LifecycleTransformer anchor) {
        AtomicBoolean atomicBoolean = this.fetching;
        if (atomicBoolean.get()) {
            return;
        }
        atomicBoolean.set(true);
        // compose(anchor) ends the stream at the caller's chosen lifecycle event. The completion
        // action clears fetching, so a later call can start a new request.
        new ObservableHide<>(ApiProvider.requestMaintenanceStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(anchor)).subscribe(new CallbackDispatcher(this, 17), new ReleaseTask(this, 16), () -> atomicBoolean.set(false));
    }
}
