/*
 * Rx consumer that binds a received chat Thread into the presenter's sessionHolder, registers the
 * presenter on the message module's thread cache listeners and makes that holder the module's
 * current thread.
 */
package com.galtavik.happy.module.live.present;

import app.chat.message2.MessageModule;

import binding.ThreadBinder;

import io.reactivex.functions.Consumer;

public final class ThreadSaver implements Consumer {
    public final BaseLivePresenter presenter;

    public ThreadSaver(BaseLivePresenter baseLivePresenter) {
        this.presenter = baseLivePresenter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) obj;
        BaseLivePresenter presenter = this.presenter;
        // The holder is bound before it is published as currentThread.
        ThreadBinder.bindThread(thread, presenter.sessionHolder);
        MessageModule.getInstance().getThreadCache().listeners.add(presenter);
        MessageModule.getInstance().currentThread = presenter.sessionHolder;
    }
}
