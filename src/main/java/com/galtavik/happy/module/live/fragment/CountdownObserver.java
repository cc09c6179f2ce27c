/*
 * Drives the gift panel countdown from interval ticks: tick n shows 10 - n - 1, so ticks 0 through
 * 9 show 9 down to 0. On completion it disposes the fragment's active countdown and shows 0.
 * Errors are ignored.
 */
package com.galtavik.happy.module.live.fragment;

import com.galtavik.happy.utility.UIHelper;
import io.reactivex.observers.DisposableObserver;

/**
 * Anchor-side screen for an incoming star video call. When the activity is created it sets up the
 * answer header, requests VIP status, logs the connect page, starts playback and begins a
 * repeating vibration. Answering animates the header, sends the accept, and stops both the
 * vibration and the playback. Choosing a gift sends a demand, swaps the preview and starts a
 * 10-second countdown; that countdown is cleared by a matching CallEvent, by view destruction or
 * by its own completion. Either blur flag makes the remote video area show a blurred avatar
 * instead. The anchor status goes busy on connect and idle on end or destroy, and call history is
 * saved with type 2 if the call connected or 3 if it did not.
 */
public final class CountdownObserver extends DisposableObserver {
    public final StarVideoCallFragment fragment;

    public CountdownObserver(StarVideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        Long aLong = (Long) o;
        this.fragment.binding.giftsView.setCountDown(10L - aLong - 1L);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        UIHelper.dispose(this.fragment.countdownSubscriber);
        this.fragment.binding.giftsView.setCountDown(0L);
    }
}
