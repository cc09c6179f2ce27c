/*
 * Starts the reward countdown once the delay posted by RewardResponseConsumer has passed. It
 * builds a one-second interval limited to response.countDown ticks and subscribes a
 * CountdownObserver to it. The observer is stored in RewardManager.countdownTask so isCountingDown
 * and stopCountdown can see it, and then listeners are told the countdown started.
 */
package com.galtavik.happy.module.billing.util;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RewardCountdownRunnable implements Runnable {
    public final RewardResponseConsumer manager;
    public final VCProto.RewardResponse response;

    public RewardCountdownRunnable(RewardResponseConsumer manager, VCProto.RewardResponse response) {
        this.manager = manager;
        this.response = response;
    }

    @Override
    public void run() {
        RewardManager rewardManager = manager.manager;
        int countDown = response.countDown;
        // interval emits its first value after one second, and take stops after countDown values,
        // so a countDown of 10 gives ten ticks over ten seconds. observeOn puts the listener
        // callbacks on the main thread.
        Observable stream = Observable.interval(1, TimeUnit.SECONDS).take(countDown)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        CountdownObserver observer = new CountdownObserver(rewardManager, countDown);
        stream.subscribe(observer);
        rewardManager.countdownTask = observer;
        for (RewardManager.RewardListener listener : rewardManager.listeners) {
            // onStartTime is sent right after subscribing, before the first tick arrives a second
            // later.
            if (listener != null) listener.onStartTime();
        }
    }
}
