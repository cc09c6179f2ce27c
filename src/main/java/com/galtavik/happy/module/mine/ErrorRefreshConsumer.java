/*
 * Error handler for the manager conversation query. It drops the Throwable and hides the
 * fragment's loading indicator so the screen does not stay busy.
 */
package com.galtavik.happy.module.mine;

import io.reactivex.functions.Consumer;
public final class ErrorRefreshConsumer implements Consumer {
    public final MineFragment fragment;    // 外部类主体fragment引用，方便持有

    public ErrorRefreshConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Throwable error = (Throwable) o;
        fragment.hideLoading();
    }
}
