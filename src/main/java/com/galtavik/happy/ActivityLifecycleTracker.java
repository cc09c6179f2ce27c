package com.galtavik.happy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPReconnectionManager;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.galtavik.happy.module.dialog.MiConnectConflictActivity;
import com.galtavik.happy.module.dialog.MiRate5starActivity;
import com.galtavik.happy.module.dialog.MiRateEnjoyActivity;
import com.galtavik.happy.module.dialog.MiRateSuggestionActivity;
import com.galtavik.happy.module.dialog.MiRatingActivity;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.maintanance.MaintenanceDialogActivity;
import com.galtavik.happy.module.maintanance.MaintenancePrepareDialogActivity;
import com.galtavik.happy.module.splash.MiSplashActivity;
import com.galtavik.happy.random.MiQcHomeActivity;

/**
 * Tracks started activities for MiApp and reacts to home, resume and stop events.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final MiApp app;

    public ActivityLifecycleTracker(MiApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof NewHomeActivity) {
            // The hasMessages check keeps repeated starts of the home screen from queuing more
            // than one pending update check.
            if (!app.workerHandler.hasMessages(1)) {
                app.workerHandler.sendEmptyMessage(1);
            }
        }
        // Incremented for every activity, including the excluded ones in onActivityResumed, so
        // start and stop calls stay balanced.
        app.startedActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Login, sign-in, rating, splash, conflict and maintenance screens are excluded, so
        // showing them does not force a chat reconnect.
        if (!(activity instanceof FacebookActivity)
                && !(activity instanceof MiLoginActivity)
                && !(activity instanceof SignInHubActivity)
                && !(activity instanceof CustomTabActivity)
                && !(activity instanceof CustomTabMainActivity)
                && !(activity instanceof MiRatingActivity)
                && !(activity instanceof MiRate5starActivity)
                && !(activity instanceof MiRateEnjoyActivity)
                && !(activity instanceof GoogleApiActivity)
                && !(activity instanceof MiSplashActivity)
                && !(activity instanceof MiConnectConflictActivity)
                && !(activity instanceof MiRateSuggestionActivity)
                && !(activity instanceof MaintenanceDialogActivity)
                && !(activity instanceof MaintenancePrepareDialogActivity)) {

            // Reconnect errors are swallowed so a failure cannot crash activity resume.
            try {
                if (!XMPPManager.shared().isConnectedAndAuthenticated()) {
                    XMPPReconnectionManager.share().forceDoReconnect();
                }
            } catch (Exception ex) {
                //ignore
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        app.startedActivityCount--;
        // When the last started activity stops, the waiting-for-match flag is cleared so a later
        // call does not reopen the match screen.
        if (app.startedActivityCount == 0 && !activity.isChangingConfigurations()) {
            MiQcHomeActivity.setWaitingForMatch(MiApp.instance, false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
