package com.galtavik.happy.module.live.present;

import chat.ChatManager;

import io.reactivex.functions.Consumer;
import threads.ThreadHelper;

/**
 * Binds a chat thread to the presenter's target jid and registers the presenter for chat events.
 */
public final class ThreadSaver implements Consumer {
    public final BaseLivePresenter presenter;

    public ThreadSaver(BaseLivePresenter baseLivePresenter) {
        this.presenter = baseLivePresenter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) obj;
        BaseLivePresenter presenter = this.presenter;
        ThreadHelper.attach(thread, presenter.targetJid);
        // Registration adds to a list, so accepting twice registers the same presenter twice.
        ChatManager.getInstance().getListenerRegistry().listeners.add(presenter);
        // Set after registration so the active jid matches the thread just attached.
        ChatManager.getInstance().activeJid = presenter.targetJid;
    }
}
