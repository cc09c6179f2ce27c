/*
 * Holds the draw activity values gain and remaining as shared LiveData and refreshes them from the
 * server. loadDrawActivity first cancels any request still running. It then either clears both
 * values to null for anchor or sight-enabled sessions, or starts a new request whose success and
 * error consumers write the values back.
 */
package com.galtavik.happy.module.billing.util;

import androidx.lifecycle.MutableLiveData;

import com.galtavik.happy.module.api.ApiProvider;

import account.SessionManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import ui.gift.ApiExecutor;

public final class DrawActivityViewModel {
    public static DrawActivityViewModel instance;

    public static DrawActivityViewModel getInstance() {
        if (instance == null) instance = new DrawActivityViewModel();
        return instance;
    }

    public final MutableLiveData<Integer> gain = new MutableLiveData<>();
    public final MutableLiveData<Integer> remaining = new MutableLiveData<>();

    public Disposable disposable;

    public final void loadDrawActivity() {
        // Cancelling the previous request first means only the latest call can write results.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (SessionManager.isAnchorUser() || SessionManager.isSightEnabled()) {
            // null here differs from the 0 written after a failed or rejected request, so
            // observers can tell the cases apart.
            gain.setValue(null);
            remaining.setValue(null);
            return;
        }
        disposable = ApiExecutor.subscribeWithError(
                ApiProvider.requestDrawActivity(),
                new DrawActivityConsumer(this),
                new DrawActivityErrorConsumer(this)
        );
    }
}
