package com.galtavik.happy.random;

import disposable.SubscriptionHandle;
import reactive.CompletionObserver;

/**
 * This ignores all outcomes. It is used for the fire-and-forget match cancel request.
 */
public final class NoOpObserver implements CompletionObserver {

    @Override
    public final void onSubscribe(SubscriptionHandle d) {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
  }
