package login.facebook;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResultRegistryOwner;

import app.analytics.AnalyticsEvents;
import app.dialog.FacebookUserCallback;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.galtavik.happy.R;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.utility.UIHelper;

import androidx.mediarouter.media.j0_2;

import sdk.LoginCallbackManager;

/**
 * Manage Facebook login logic.
 */
public final class FacebookLoginLauncher {

    public final Activity activity;
    public final LoginCallbackManager callbackManager;

    public interface LoginHost {
    }

    /**
     * Registers one callback with the shared Facebook LoginManager; each new launcher replaces the
     * callback that was registered before.
     */
    public FacebookLoginLauncher(Activity activity, LoginHost host) {
        this.activity = activity;
        callbackManager = new LoginCallbackManager();

        LoginManager manager = LoginManager.c();
        manager.f();
        manager.i(callbackManager, new LoginCallback(host));
    }

    public final void login() {
        LoginManager manager = LoginManager.c();
        Activity activity = this.activity;
        LoginConfiguration configuration = new LoginConfiguration(null);
        // Activities that support the androidx result APIs only log a warning; login still goes
        // through the activity-start path below.
        if (activity instanceof ActivityResultRegistryOwner) {
            Log.w(LoginManager.l,
                    "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        }
        LoginClient.Request request = manager.a(configuration);
        manager.j(new LoginManager.ActivityStartActivityDelegate(activity), request);
    }

    public static final class LoginCallback implements FacebookCallback<LoginResult> {
        public final LoginHost host;

        public LoginCallback(LoginHost host) {
            this.host = host;
        }

        @Override
        public final void onCancel() {
            // Every callback casts the host to MiLoginActivity, so only that activity can be
            // passed as host.
            MiLoginActivity activity = (MiLoginActivity) host;
            UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
            AnalyticsEvents.trackSigninFailure(activity.loginSource, "FB onFacebookLoginCancel");
        }

        @Override
        public final void onError(FacebookException e) {
            MiLoginActivity activity = (MiLoginActivity) host;
            // The message is read but discarded; the next line reads it again for tracking.
            e.getMessage();
            UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
            AnalyticsEvents.trackSigninFailure(activity.loginSource, e.getMessage());
        }

        @Override
        public final void onSuccess(LoginResult loginResult) {
            MiLoginActivity activity = (MiLoginActivity) host;
            AccessToken accessToken = loginResult.a;
            FacebookUserCallback userCallback = new FacebookUserCallback(activity, loginResult);
            // The Graph reply goes to FacebookUserCallback, which gets both the activity and the
            // original login result.
            com.facebook.c_2 graphCallback = new com.facebook.c_2(userCallback, 1);
            GraphRequest request = new GraphRequest(accessToken, "me", null, null, graphCallback, 32);
            // Requests only these profile fields on the "me" node; fields that are not granted
            // simply come back absent.
            request.d = j0_2.a("fields", "email,id,name,picture,gender,birthday");
            // Runs the profile request asynchronously; login finishes in the graph callback, not
            // here.
            request.d();
        }
    }
}
