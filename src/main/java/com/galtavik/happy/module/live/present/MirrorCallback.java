/*
 * Result callback for a mirror setting: failure only clears the presenter's isBusy flag, while
 * success posts a MirrorRunnable to the main thread that clears the flag and applies the Boolean
 * there.
 */
package com.galtavik.happy.module.live.present;

import app.common.AppHelper;

import callback.ResultCallback;

public final class MirrorCallback implements ResultCallback {
    public final BaseLivePresenter presenter;

    public MirrorCallback(BaseLivePresenter baseLivePresenter) {
        this.presenter = baseLivePresenter;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.presenter.isBusy.set(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean bool = (Boolean) obj;
        AppHelper.postToMainThread(new MirrorRunnable(this, bool));
    }
}
