/*
 * Drives Facebook sign-in for a login screen. The constructor discards any saved Facebook session
 * and registers a LoginCallback on a new CallbackManager, and login() then starts the flow. On
 * success the callback requests the user's profile with a Graph "me" call and hands the reply to
 * FacebookLoginCallback. On cancel or error it shows a failure toast and records the sign-in
 * failure under the screen's login channel. The host has to be a MiLoginActivity, because every
 * callback casts it to that type.
 */
package login.facebook;

import android.app.Activity;
import app.analytics.AnalyticsEvents;
import app.dialog.FacebookLoginCallback;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.galtavik.happy.R;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.utility.UIHelper;

import android.os.Bundle;

/**
 * Manage Facebook login logic.
 */
public final class FacebookLoginLauncher {

    public final Activity activity;
    /**
     * The Facebook SDK delivers login results only after the activity's results are passed to this
     * manager.
     */
    public final CallbackManager callbackManager;

    public interface LoginHost {
    }

    public FacebookLoginLauncher(Activity activity, LoginHost host) {
        this.activity = activity;
        callbackManager = CallbackManager.Factory.create();

        LoginManager manager = LoginManager.getInstance();
        // Logging out here clears any saved Facebook session before the new callback is
        // registered.
        manager.logOut();
        manager.registerCallback(callbackManager, new LoginCallback(host));
    }

    public final void login() {
        LoginManager manager = LoginManager.getInstance();
        Activity activity = this.activity;
        LoginConfiguration configuration = new LoginConfiguration(null);
        // Activities that support the androidx result APIs only log a warning; login still goes
        // through the activity-start path.
        manager.loginWithConfiguration(activity, configuration);
    }

    public static final class LoginCallback implements FacebookCallback<LoginResult> {
        public final LoginHost host;

        public LoginCallback(LoginHost host) {
            this.host = host;
        }

        @Override
        public final void onCancel() {
            // This cast fails with ClassCastException if the host is any LoginHost other than
            // MiLoginActivity.
            MiLoginActivity activity = (MiLoginActivity) host;
            UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
            AnalyticsEvents.trackSigninFailure(activity.loginChannel, "FB onFacebookLoginCancel");
        }

        @Override
        public final void onError(FacebookException e) {
            MiLoginActivity activity = (MiLoginActivity) host;
            e.getMessage();
            UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
            AnalyticsEvents.trackSigninFailure(activity.loginChannel, e.getMessage());
        }

        @Override
        public final void onSuccess(LoginResult loginResult) {
            MiLoginActivity activity = (MiLoginActivity) host;
            AccessToken accessToken = loginResult.getAccessToken();
            FacebookLoginCallback userCallback = new FacebookLoginCallback(activity, loginResult);
            // The Graph reply goes to FacebookLoginCallback, which gets both the activity and the
            // original login result.
            GraphRequest request = new GraphRequest(accessToken, "me", null, null, userCallback);
            Bundle fields = new Bundle();
            // Asks for all of these profile fields in one Graph call; the reply holds only the
            // fields the granted token may read.
            fields.putString("fields", "email,id,name,picture,gender,birthday");
            request.setParameters(fields);
            // The request runs asynchronously, and its reply reaches FacebookLoginCallback later.
            request.executeAsync();
        }
    }
}
