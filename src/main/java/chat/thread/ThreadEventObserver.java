/*
 * Subscribes to two filtered streams from the n_2.D() event source, one for PrivateThreadAdded and
 * one for ThreadDetailsUpdated. Each stream is filtered and mapped on the io scheduler. Its
 * results are then delivered on the Android main thread to a consumer bound to this object, which
 * can reach the listeners list.
 */
package chat.thread;

import androidx.activity.n_2;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import callbacks.BoundConsumer;

import com.facebook.s_2;
import com.facebook.u_2;

import com.galtavik.happy.module.api.ApiConsumer;
import com.galtavik.happy.module.api.ApiListCopyFunction;
import com.galtavik.happy.module.api.ApiListFunction;

import events.EventType;
import events.MessageEventFilter;

import java.util.ArrayList;

public final class ThreadEventObserver {
    public final ArrayList disposables = new ArrayList<>();
    /** The conversation lists told of added and updated threads. */
    public final ArrayList<ThreadListener> listeners = new ArrayList<>();

    public ThreadEventObserver() {
        // The same io scheduler is used for subscribeOn and observeOn, so filtering and mapping
        // stay off the main thread until the explicit hop to it.
        final Scheduler background = Schedulers.io();

        // Only PrivateThreadAdded events pass the filter. ApiConsumer receives the mapped value on
        // the main thread, and s_2 receives any error.
        new ObservableMap<>(
                new ObservableFilter<>(n_2.D().source()
                        .subscribeOn(background)
                        .observeOn(background),
                        new MessageEventFilter(EventType.PrivateThreadAdded)),
                new ApiListFunction(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiConsumer(this, 8), new s_2(19), Functions.EMPTY_ACTION);

        // Only ThreadDetailsUpdated events pass the filter. BoundConsumer receives the mapped
        // value on the main thread, and u_2 receives any error.
        new ObservableMap<>(
                new ObservableFilter<>(n_2.D().source()
                        .subscribeOn(background)
                        .observeOn(background),
                        new MessageEventFilter(EventType.ThreadDetailsUpdated)),
                new ApiListCopyFunction(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BoundConsumer(this, 18), new u_2(17), Functions.EMPTY_ACTION);
    }
}
