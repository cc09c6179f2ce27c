/*
 * Replaces LoginManager under Robolectric: construction and log-out do nothing, and signing in
 * answers the stored callback at once. The answer is a cancel when no token has been set, or
 * otherwise a success built from that token.
 */
package login.facebook;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Facebook's sign-in step (robolectric.properties names it): the served SDK needs an
 * app id and a client token to start, and its sign-in screen asks Facebook. As with Google's, the
 * answer is "cancelled" unless a test hands back an account's token ({@link #account}).
 */
@Implements(LoginManager.class)
public class ShadowLoginManager {
    /**
     * Static, so a test sets it before the sign-in is started, and it applies to every
     * LoginManager instance; null means cancel.
     */
    public static AccessToken account;
    private FacebookCallback<LoginResult> callback;

    /**
     * An empty constructor skips the real SDK's setup, which needs configuration the tests don't
     * provide.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void logOut() {
    }

    @Implementation
    protected void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        // registerCallback must come before loginWithConfiguration, which calls this stored
        // callback.
        this.callback = callback;
    }

    @Implementation
    protected void loginWithConfiguration(Activity activity, LoginConfiguration configuration) {
        if (account == null) {
            callback.onCancel();
        } else {
            // The granted and declined permissions are taken from the token itself.
            callback.onSuccess(new LoginResult(account, account.getPermissions(), account.getDeclinedPermissions()));
        }
    }
}
