/*
 * View model loader that subscribes on an io thread to the Integer stream from getOnlineNum() and
 * handles each count on the main thread. Each load starts a new subscription, and errors and
 * completion leave the current result unchanged.
 */
package com.galtavik.happy.module.discovery;

import androidx.activity.n_2;

import viewmodel.ObservableViewModel;
import viewmodel.Result;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class OnlineNumLoader extends ObservableViewModel<Integer> {

    @Override
    public final void load(int statsId) {
        n_2.N().getOnlineNum()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable dlr) {

                    }

                    @Override
                    public void onNext(Integer onlineNum) {
                        // Each count replaces the result with status SUCCESS, the count as data
                        // and no error.
                        Result<Integer> result = new Result<>(Result.Status.SUCCESS, onlineNum, null);
                        OnlineNumLoader.this.setResult(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
