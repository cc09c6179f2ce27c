/*
 * Main-thread disposable whose dispose hook does nothing; disposing only marks it disposed.
 */
package com.galtavik.happy.module.discovery;

import io.reactivex.android.MainThreadDisposable;

public final class OnlineNumSubscription extends MainThreadDisposable {
    @Override
    protected void onDispose() {
    }
}
