/*
 * Copies from a stored thread into a ConversationModel. The thread is always stored. Then the jid
 * and a fresh UserProfile are built from the first user whose entity id differs from that of
 * n_2.x(). If no such user exists, jid and profile keep their old values.
 */
package binding;

import android.text.TextUtils;

import androidx.activity.n_2;

import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import com.galtavik.happy.model.UserProfile;

import conversation.ConversationModel;

/**
 * Fills a conversation from its stored thread: the thread, and the jid and profile of the other
 * user in it.
 */
public final class ThreadBinder {

    public static void bindThread(Thread thread, ConversationModel holder) {
        holder.thread = thread;
        // A null thread still overwrites holder.thread with null, but jid and profile are left
        // untouched.
        if (thread == null) {
            return;
        }
        User me = n_2.x();
        for (User user : thread.getUsers()) {
            // When n_2.x() gives null, nobody is skipped and the first user is taken; for users
            // [A, B] where A matches, B is used.
            if (me != null && TextUtils.equals(user.getEntityID(), me.getEntityID())) {
                continue;
            }
            holder.jid = user.getJId();
            UserProfile profile = new UserProfile();
            profile.setJId(user.getJId());
            profile.setName(user.getName());
            profile.setAvatarUrl(user.getAvatarURL());
            profile.setCountryCode(user.getCountryCode());
            profile.setGender(user.getGender());
            holder.profile = profile;
            return;
        }
    }
}
