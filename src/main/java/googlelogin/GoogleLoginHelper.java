/*
 * Builds a Google API client for sign-in that asks for the account's id and basic profile on top
 * of the default sign-in. It keeps the client together with the activity and host it was made for.
 */
package googlelogin;

import android.app.Activity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the Google sign-in client of a login screen: the screen starts the sign-in intent from
 * apiClient on its activity and reads the result back in onActivityResult.
 */
public final class GoogleLoginHelper {
    public final Activity activity;
    public final LoginHost loginHost;
    public final GoogleApiClient apiClient;

    /**
     * The screen that receives the sign-in result.
     */
    public interface LoginHost {
    }

    public GoogleLoginHelper(Activity activity, LoginHost loginHost) {
        this.activity = activity;
        this.loginHost = loginHost;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .build();
        // The client is only built here; nothing in this class connects it.
        this.apiClient = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
    }
}
