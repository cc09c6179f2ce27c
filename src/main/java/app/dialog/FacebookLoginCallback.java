/*
 * Handles the result of a Facebook profile request made after login. On error it shows a sign-in
 * failure toast, records the failure with the activity's login channel and stops. Otherwise it
 * copies the user id and token onto the login activity and asks that activity to sign in with a
 * request built from them.
 */
package app.dialog;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.galtavik.happy.R;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.utility.UIHelper;

import account.SessionManager;
import app.analytics.AnalyticsEvents;

public final class FacebookLoginCallback implements GraphRequest.Callback {
    public final MiLoginActivity activity;
    public final LoginResult loginManager;

    public FacebookLoginCallback(MiLoginActivity activity, LoginResult loginManager) {
        this.activity = activity;
        this.loginManager = loginManager;
    }

    /**
     * With the profile read, signs in to the app with the Facebook user id and token, as the
     * google result does with its account (channel code 1 is facebook).
     */
    @Override
    public void onCompleted(GraphResponse response) {
        // The token comes from the original login result, not from the graph response.
        AccessToken token = loginManager.getAccessToken();
        if (response.getError() != null) {
            UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
            AnalyticsEvents.trackSigninFailure(activity.loginChannel, response.getError().getErrorMessage());
            return;
        }
        // The request below reads these values back from the activity fields just set.
        activity.userId = token.getUserId();
        activity.accessToken = token.getToken();
        LoginRequest request = new LoginRequest(1, activity.userId, activity.accessToken, SessionManager.getCurrentJid());
        // The activity's migrate code travels in the request's extra field.
        request.extra = activity.migrateCode;
        activity.requestLogin(request);
    }
}
