/*
 * Relays each tick of the reward countdown stream to RewardManager's listeners as seconds left.
 * When the stream completes, it ends the countdown through RewardManager.
 */
package com.galtavik.happy.module.billing.util;

import io.reactivex.observers.DisposableObserver;

public final class CountdownObserver extends DisposableObserver {
    public final RewardManager manager;
    public final int totalSeconds;

    public CountdownObserver(RewardManager manager, int totalSeconds) {
        this.manager = manager;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void onNext(Object o) {
        Long remaining = (Long) o;
        // Ticks count up from 0, so this value counts down to 0. With totalSeconds 5, tick 0 gives
        // 4 and the last tick, 4, gives 0.
        int countDown = (int) (totalSeconds - remaining - 1);
        for (RewardManager.RewardListener listener : manager.listeners) {
            if (listener != null) listener.onTime(countDown);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        // stopCountdown disposes this observer and notifies listeners with onStopTime(true);
        // running is then cleared again.
        manager.stopCountdown();
        manager.running = false;
    }
}
