/*
 * Completable observer that ignores subscription, completion and errors. cancelMatching uses it to
 * send the server's match cancel without handling the outcome.
 */
package com.galtavik.happy.random;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class NoOpObserver implements CompletableObserver {

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
  }
