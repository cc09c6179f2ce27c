/*
 * Finds the peer of a private chat thread by matching each user's entity id against the thread's
 * own entity id, then converts that user to a UserProfile.
 */
package manager;

import android.text.TextUtils;

import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import com.galtavik.happy.model.UserProfile;

/**
 * Who a private chat thread is with.
 */
public final class WegoChatManager {

    /**
     * The profile of the thread's other user: the one whose entity id the thread carries (a
     * private thread is named after its peer's bare jid); null when the thread holds no such user.
     */
    public static UserProfile getUserProfile(Thread thread) {
        if (thread == null || thread.getUsers() == null) {
            return null;
        }
        for (User user : thread.getUsers()) {
            // TextUtils.equals treats two nulls as equal, so a user and a thread that both lack an
            // entity id also match. The first match wins and later duplicates are ignored.
            if (user != null && TextUtils.equals(user.getEntityID(), thread.getEntityID())) {
                return UserProfile.convert(user);
            }
        }
        return null;
    }
}
