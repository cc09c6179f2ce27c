/*
 * Callback pair for profile changes: implementers must supply onProfileChanged, while
 * onUserInfoUpdated does nothing unless overridden.
 */
package account;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * Told when the signed-in user's profile was edited and saved; registered in SessionManager's
 * profileListeners.
 */
public interface UserProfileListener {
    void onProfileChanged(UserProfile profile);

    /** The game lobby takes the account's jid from the user info; others ignore it. */
    default void onUserInfoUpdated(VCProto.UserInfo userInfo) {
    }
}
