/*
 * Receives the manager's conversation once loaded, stores it on the fragment as currentManager,
 * shows its flags as the unread count and hides loading.
 */
package com.galtavik.happy.module.mine;

import conversation.ConversationModel;
import io.reactivex.functions.Consumer;

public final class ManagerInfoConsumer implements Consumer {
    public final MineFragment fragment;    // 外部类主体fragment引用，方便持有

    public ManagerInfoConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        ConversationModel conversationModel = (ConversationModel) o;
        // A null model changes nothing and leaves the loading indicator shown.
        if (conversationModel != null) {
            fragment.currentManager = conversationModel;
            fragment.updateUnreadCount(conversationModel.flags);
            fragment.hideLoading();
        }
    }
}
