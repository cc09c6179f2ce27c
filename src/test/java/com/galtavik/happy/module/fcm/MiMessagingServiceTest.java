/*
 * Feeds two RemoteMessage bundles to the messaging service and checks what the shadow
 * NotificationManager then holds. AppConfig has to name help@test as the help service before the
 * pushes arrive, because the posted notice is then titled with the official account's string. The
 * bundle without an action goes first, so a count of zero shows that it posted nothing.
 */
package com.galtavik.happy.module.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.google.firebase.messaging.RemoteMessage;

import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** An FCM push: a notice from the official account is posted under its title; one with no action is dropped. */
@RunWith(RobolectricTestRunner.class)
public class MiMessagingServiceTest {

    @Test
    public void aPushedNoticeIsPostedForItsSenderAndOneWithNoActionIsDropped() {
        MiApp app = (MiApp) RuntimeEnvironment.getApplication();
        Bundle config = new Bundle();
        config.putString("xmpp_help_service", "help@test");
        // Makes help@test the help service, so a push from that caller is treated as coming from
        // the official account.
        AppConfig.instance.apply(config);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        MiMessagingService service = Robolectric.setupService(MiMessagingService.class);

        Bundle dropped = new Bundle();
        dropped.putString("notify_caller", "help@test");
        dropped.putString("notify_context", "no action");
        service.onMessageReceived(new RemoteMessage(dropped));
        // The bundle has a caller and text but no notify_action, and nothing is posted.
        assertEquals(0, notifications.size());

        Bundle push = new Bundle();
        push.putString("notify_action", "xmpp_notify_meage_add");
        push.putString("notify_caller", "help@test");
        push.putString("notify_context", "Your coins arrived");
        service.onMessageReceived(new RemoteMessage(push));

        // The notice is found under the absolute value of its caller's hash code, so the id
        // follows the sender and not the message text.
        Notification posted = notifications.getNotification(Math.abs("help@test".hashCode()));
        assertEquals(app.getString(R.string.official), shadowOf(posted).getContentTitle());
        assertEquals("Your coins arrived", shadowOf(posted).getContentText());
    }
}
