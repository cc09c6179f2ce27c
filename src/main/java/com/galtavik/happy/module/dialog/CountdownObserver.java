package com.galtavik.happy.module.dialog;

import io.reactivex.observers.DisposableObserver;

/**
 * Called periodically to update the UI to show the remaining time
 * until the account is unblocked.
 */
public final class CountdownObserver extends DisposableObserver {
    /**
     * The total seconds when the countdown started. It is fixed, and each tick is subtracted from
     * it.
     */
    public final long remaining;
    public final BlockDialog owner;

    public CountdownObserver(BlockDialog owner, long remaining) {
        this.owner = owner;
        this.remaining = remaining;
    }

    @Override
    public final void onNext(Object o) {
        // show the remaining time
        Long amount = (Long) o;
        // Ticks count from 0, so the first tick shows remaining - 1. For example, with 60
        // remaining, tick 0 shows 59 and tick 59 shows 0, which hides the view.
        long seconds = remaining - amount - 1;
        // update the countdown value
        owner.updateCountdown(seconds);
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {
        dispose();
    }
}
