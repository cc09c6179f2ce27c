package app.dialog;

import com.facebook.GraphRequest;
import com.galtavik.happy.module.login.MiLoginActivity;

/**
 * Holds the login activity and login manager for a Graph request callback; both are fixed at
 * construction.
 */
public final class FacebookLoginCallback implements GraphRequest.d_2 {
    public final MiLoginActivity activity;
    public final com.facebook.login.u_2 loginManager;

    public FacebookLoginCallback(MiLoginActivity activity, com.facebook.login.u_2 loginManager) {
        this.activity = activity;
        this.loginManager = loginManager;
    }
}
