package account;

import com.galtavik.happy.model.UserProfile;

/**
 * Told when the signed-in user's profile was edited and saved; registered in SessionManager's
 * profileListeners.
 */
public interface UserProfileListener {
    void onProfileChanged(UserProfile profile);
}
