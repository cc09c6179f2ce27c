/*
 * Receives MatchResult values from an RxJava stream and reposts each one onto the fragment's
 * handler as a MatchResultPostRunnable. The fragment is therefore updated through that handler,
 * not on the emitting thread. Errors are only printed.
 */
package com.galtavik.happy.random;

import app.model.MatchResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of match result
 */
public final class MatchResultObserver implements Observer {
    public final QuickMatchFragment2 fragment;

    public MatchResultObserver(QuickMatchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        MatchResult matchResult = (MatchResult) o;
        fragment.handler.post(new MatchResultPostRunnable(this, matchResult));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
