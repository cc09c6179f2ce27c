/*
 * Stores a loaded profile into the SessionManager and reports the manager's current profile to an
 * optional callback. The only constructor sets that callback to null.
 */
package account;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.utility.ResultCallback;

import io.reactivex.functions.Consumer;
public final class ProfileLoadHandler implements Consumer<UserProfile> {
    public final SessionManager manager;
    public final ResultCallback callback;

    public ProfileLoadHandler(SessionManager sessionManager) {
        this.manager = sessionManager;
        this.callback = null;
    }

    @Override
    public final void accept(UserProfile userProfile) throws Exception {
        SessionManager sessionManager = this.manager;
        // A null profile keeps the previous one, so in that case the callback receives the older
        // profile, or null if none was ever loaded.
        if (userProfile != null) {
            sessionManager.userProfile = userProfile;
        }
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(sessionManager.userProfile);
        }
    }
}
