/*
 * Receives loaded ChatUserState values and replaces the dialog adapter item whose entityId
 * matches, refreshing only that position. Null values are ignored. An update whose entityId
 * matches no item is dropped.
 */
package com.galtavik.happy.module.live.fragment;

import android.text.TextUtils;

import chat.user.ChatUserState;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class CloudAnchorUpdateConsumer implements Consumer {
    public final CloudAnchorsDialog dialog;

    public CloudAnchorUpdateConsumer(CloudAnchorsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) throws Exception {
        ChatUserState user = (ChatUserState) o;

        if (user == null) {
            return;
        }

        List<Object> items = dialog.adapter.items;
        if (!items.isEmpty()) {
            // Stops at the first match, so when entityIds repeat only the earliest one is
            // replaced.
            for (int i = 0; i <= items.size() - 1; i++) {
                if (TextUtils.equals(((ChatUserState) items.get(i)).entityId, user.entityId)) {
                    items.set(i, user);
                    dialog.adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
