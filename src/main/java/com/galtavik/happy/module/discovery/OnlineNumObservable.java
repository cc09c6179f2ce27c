/*
 * Observable of TypefaceBundle tags that never emits on its own. A subscription on the main thread
 * stores its observer in the owning MiDiscoveryFragment, which pushes tags through
 * onOnlineNumChanged; any other thread gets an IllegalStateException through onError.
 */
package com.galtavik.happy.module.discovery;

import android.os.Looper;

import chat.user.TypefaceBundle;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class OnlineNumObservable extends Observable<TypefaceBundle> {

    public interface OnlineNumSubscriberHolder {
    }

    /**
     * Must be a MiDiscoveryFragment, or subscribeActual throws ClassCastException.
     */
    public final OnlineNumSubscriberHolder owner;

    public OnlineNumObservable(OnlineNumSubscriberHolder owner) {
        this.owner = owner;
    }

    @Override
    protected final void subscribeActual(Observer<? super TypefaceBundle> observer) {
        boolean mainThread = true;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            mainThread = false;
        }
        if (!mainThread) {
            return;
        }
        ((MiDiscoveryFragment) owner).onlineNumSubscriber = observer;
        // The disposable handed over runs no cleanup on dispose.
        observer.onSubscribe(new OnlineNumSubscription());
    }
}
