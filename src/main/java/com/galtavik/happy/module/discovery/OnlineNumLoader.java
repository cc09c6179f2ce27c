package com.galtavik.happy.module.discovery;

import androidx.activity.n_2;

import resource.ObservableViewModel;
import resource.Result;
import app.source.u_2;

public final class OnlineNumLoader extends ObservableViewModel<Integer> {

    /**
     * Only successful values are published as a SUCCESS Result; errors are swallowed, so observers
     * never see a failure state.
     */
    @Override
    public final void loadOnlineNum(int statsId) {
        n_2.N().getOnlineNum()
                .m(ug.a_2.a())
                .p(qh.a_2.c)
                .a(new u_2<Integer>() {
                    @Override
                    public void onSubscribe(vg.b_2 dlr) {

                    }

                    @Override
                    public void onNext(Integer onlineNum) {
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
