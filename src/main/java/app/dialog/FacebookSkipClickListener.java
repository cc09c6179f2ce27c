/*
 * Click handler for skipping the Facebook migration. It opens a confirmation dialog. The left
 * choice closes both that dialog and the activity's migration dialog and leaves migrate mode. The
 * right choice retries Facebook sign-in. Showing the dialog and the retry are each tracked as
 * analytics events.
 */
package app.dialog;

import app.analytics.AnalyticsEvents;

import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.module.login.MiLoginActivity;

public final class FacebookSkipClickListener implements View.OnClickListener {
    public final MiLoginActivity activity;

    public FacebookSkipClickListener(MiLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ChoiceDialog dialog = ChoiceDialog.newInstance(R.string.facebook_skip_desc);

        // Both listeners are assigned before show so the dialog has them when its buttons are
        // bound.
        dialog.leftListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // dismissAllowingStateLoss does not throw if the activity has already saved its
                // state.
                dialog.dismissAllowingStateLoss();
                {
                   activity.facebookMigrateDialog.dismissAllowingStateLoss();

                    // Clearing this flag takes the activity out of the migration flow after both
                    // dialogs are gone.
                    activity.migrateMode = false;
                }
            }
        };

        dialog.rightListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                {
                    // Same sequence as FacebookLoginClickListener: set the channel, then call
                    // signIn.
                    activity.loginChannel = "facebook";
                    activity.signIn();
                    AnalyticsEvents.trackSimpleEvent("event_accreditFb_fail_dialog_retry_click");
                }
            }
        };
        dialog.show(activity.getSupportFragmentManager(), "SkipDialog");
        AnalyticsEvents.trackSimpleEvent("event_accreditFb_fail_dialog_show");
    }
}
