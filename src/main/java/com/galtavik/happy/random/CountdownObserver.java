/*
 * Shows a ten-step countdown on the host's gifts view from a stream of Long values. When the
 * stream completes, it zeroes the countdown and disposes the host's matchDisposable2.
 */
package com.galtavik.happy.random;

import com.galtavik.happy.utility.UIHelper;

import io.reactivex.observers.DisposableObserver;
/**
 * Observer of countdown
 */
public final class CountdownObserver extends DisposableObserver {
    public final QuickMatchFragment host;

    public CountdownObserver(QuickMatchFragment host) {
        this.host = host;
    }

    @Override
    public void onNext(Object o) {
        Long aLong = (Long) o;
        // A value of 0 shows 9 and a value of 9 shows 0.
        host.binding.giftsView.setCountDown(10 - aLong - 1);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        UIHelper.dispose(host.matchDisposable2);
        host.binding.giftsView.setCountDown(0);
    }
}
