/*
 * Click handler for the Facebook sign-in button in the migration dialog. It selects Facebook as
 * the login channel, starts sign-in on the login activity and records an analytics event for the
 * click.
 */
package app.dialog;

import app.analytics.AnalyticsEvents;

import android.view.View;

import com.galtavik.happy.module.login.MiLoginActivity;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final MiLoginActivity activity;

    public FacebookLoginClickListener(MiLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final MiLoginActivity loginActivity = activity;
        {
            // Set before signIn is called.
            loginActivity.loginChannel = "facebook";
            loginActivity.signIn();
            AnalyticsEvents.trackSimpleEvent("event_accreditFb_dialog_signin_click");
        }
    }
}
