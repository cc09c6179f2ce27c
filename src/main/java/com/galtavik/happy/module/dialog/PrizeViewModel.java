/*
 * Holds the results of the prize draw and the recharge prize as LiveData, together with the
 * observers of their requests, and disposes any observer that is still active when the view model
 * is cleared.
 */
package com.galtavik.happy.module.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

public final class PrizeViewModel extends ViewModel {
    public final MutableLiveData<VCProto.DrawPrizeResponse> drawPrizeResult = new MutableLiveData<>();
    public MutableLiveData<VCProto.RechargePrizeResponse> rechargePrizeResult;
    public LambdaObserver drawPrizeDisposable;
    public LambdaObserver rechargePrizeDisposable;

    @Override
    public final void onCleared() {
        // Disposing here stops a pending request from posting to LiveData after the owner is gone;
        // observers that are already disposed are skipped.
        if (drawPrizeDisposable != null && !drawPrizeDisposable.isDisposed()) {
            DisposableHelper.dispose(drawPrizeDisposable);
        }
        if (rechargePrizeDisposable != null && !rechargePrizeDisposable.isDisposed()) {
            DisposableHelper.dispose(rechargePrizeDisposable);
        }
    }
}
