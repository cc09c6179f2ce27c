/*
 * Checks that a refresh of the FCM token saves the current token in ConfigPreferences under
 * fcm_push_token and subscribes it to the all topic, with a plain Application as the test's app.
 */
package com.galtavik.happy.module.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.context.AppContextHolder;
import app.prefs.ConfigPreferences;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiInstanceIdServiceTest {

    @Test
    public void tokenRefreshStoresTheTokenAndSubscribesItToTheTopic() {
        // Points AppContextHolder at the test's application before the service is created and the
        // token refreshed.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        MiInstanceIdService service = Robolectric.setupService(MiInstanceIdService.class);

        service.onTokenRefresh();
        // Runs whatever the refresh posted to the main looper before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected token is read back from FirebaseInstanceId instead of being fixed in the
        // test.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, ConfigPreferences.getInstance().readString("fcm_push_token"));
        // "/topics/all" is subscribed under its short form.
        assertTrue(FirebaseInstanceId.getInstance().topics.contains("all"));
    }
}
