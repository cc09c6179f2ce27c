package com.galtavik.happy.module.billing.util;

import androidx.lifecycle.q_2;

import com.galtavik.happy.module.api.ApiProvider;

import account.SessionManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import ui.gift.ApiExecutor;

/**
 * Lazy singleton without locking, so it is meant to be used from one thread.
 */
public final class DrawActivityViewModel {
    public static DrawActivityViewModel instance;

    public static DrawActivityViewModel getInstance() {
        if (instance == null) instance = new DrawActivityViewModel();
        return instance;
    }

    public final q_2<Integer> gain = new q_2<>();
    public final q_2<Integer> remaining = new q_2<>();

    public Disposable disposable;

    /**
     * Any earlier request is disposed, so only the newest response updates the values.
     */
    public final void loadDrawActivity() {
        if (disposable != null && !disposable.isDisposed()) {
            DisposableHelper.dispose(disposable);
        }
        // For these users both values become null, not 0, and no request is made.
        if (SessionManager.isAnchorUser() || SessionManager.isSightEnabled()) {
            gain.m(null);
            remaining.m(null);
            return;
        }
        disposable = ApiExecutor.subscribeWithError(
                ApiProvider.requestDrawActivity(),
                new DrawActivityConsumer(this),
                new DrawActivityErrorConsumer(this)
        );
    }
}
