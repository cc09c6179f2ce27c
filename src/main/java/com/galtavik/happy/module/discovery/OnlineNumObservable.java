package com.galtavik.happy.module.discovery;

import android.os.Looper;

import chat.user.TypefaceBundle;
import app.source.p_2;
import app.source.u_2;

public final class OnlineNumObservable extends p_2<TypefaceBundle> {

    /**
     * Marker type; subscribe casts its holder to MiDiscoveryFragment, so any other implementation
     * fails with ClassCastException.
     */
    public interface OnlineNumSubscriberHolder {
    }

    public final OnlineNumSubscriberHolder owner;

    public OnlineNumObservable(OnlineNumSubscriberHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void o(u_2<? super TypefaceBundle> observer) {
        boolean mainThread = true;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            mainThread = false;
        }
        if (!mainThread) {
            return;
        }
        ((MiDiscoveryFragment) owner).onlineNumSubscriber = observer;
        observer.onSubscribe(new OnlineNumSubscription());
    }
}
