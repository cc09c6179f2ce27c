/*
 * Maps a ChatUserState to a new one for the same entityId, with status AnchorStatus.idle and the
 * user loaded for that jid, so no other fields of the input carry over.
 */
package com.galtavik.happy.module.live.fragment;

import app.model.AnchorStatus;
import chat.user.ChatUserState;
import io.reactivex.functions.Function;

public final class UserLoadMapper implements Function {
    @Override
    public final Object apply(Object t) throws Exception {
        final ChatUserState userState = ((ChatUserState) t);
        return new ChatUserState(AnchorStatus.idle, androidx.activity.n_2.w().loadUserFromJid(userState.entityId), userState.entityId);
    }
}
