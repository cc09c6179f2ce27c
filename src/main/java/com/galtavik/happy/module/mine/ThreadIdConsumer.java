/*
 * Second step of the manager lookup. It takes the loaded thread, shows the fragment's loading
 * indicator and queries the conversation by the thread's id. The result goes to
 * ManagerInfoConsumer and errors go to ErrorRefreshConsumer; both can hide the indicator again.
 */
package com.galtavik.happy.module.mine;

import ui.gift.ApiExecutor;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;
import chat.thread.DataProvider;
import chat.thread.ThreadByIdSubscriber;

public final class ThreadIdConsumer implements Consumer {
    public final MineFragment fragment;    // 外部类主体fragment引用，方便持有

    public ThreadIdConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // Only the thread's id is used for the conversation query.
        long threadId = ((co.weldania.core.dao.Thread) o).getId();
        fragment.showLoading();
        DataProvider.getInstance().getStore();
        ThreadByIdSubscriber callable = new ThreadByIdSubscriber(threadId);
        ApiExecutor.execute(new ObservableCreate<>(callable), new ManagerInfoConsumer(fragment), //
                new ErrorRefreshConsumer(fragment));
    }
}
