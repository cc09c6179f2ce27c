/*
 * Builds a help-service thread and message in the DAO, posts a messageAdded event on the app's
 * event bus, and reads the notification NotifyManager posts for it. AppConfig must name help@test
 * as the help service before the event is handled. NotifyManager is recreated so its subscription
 * is live when the event arrives. The main looper is then drained so the notification exists
 * before it is looked up.
 */
package com.galtavik.happy.module.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import datetime.MillisDate;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;

import config.AppConfig;
import events.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A chat message added on the event bus while no chat is open becomes a system notification. */
@RunWith(RobolectricTestRunner.class)
public class NotifyManagerTest {

    @Test
    public void aTextFromTheHelpServiceIsNotifiedWithItsText() {
        MiApp miApp = (MiApp) RuntimeEnvironment.getApplication();
        Bundle config = new Bundle();
        config.putString("xmpp_help_service", "help@test");
        // Naming help@test as help service is what the test expects to turn the title into
        // R.string.official instead of a user's name.
        AppConfig.instance.apply(config);
        // Opens the DAO for the user me@test; every entity below is created in it.
        DaoCore.init(miApp, "me@test");
        User help = new User(null, "help@test", null);
        Thread thread = DaoCore.getEntityForClass(Thread.class);
        DaoCore.createEntity(thread);
        thread.setEntityID("help@test");
        thread.setType(8);
        thread.addUsers(help);
        Message message = DaoCore.getEntityForClass(Message.class);
        DaoCore.createEntity(message);
        message.setEntityID("stanza-1");
        message.setTextString("Welcome");
        message.setDate(new MillisDate(1234L));
        message.setType(0);
        message.setSender(help);
        // The message is filled in and updated before it is attached to the thread, so the event
        // carries a complete message.
        message.update();
        thread.addMessage(message);

        // subscribed to the bus afresh, as at MiApp's start (an earlier test's events may have ended it)
        NotifyManager.instance = null;
        // instance was cleared above, so this builds a new manager that subscribes to the bus
        // again.
        NotifyManager.getInstance();
        androidx.activity.n_2.D().source().onNext(Event.messageAdded(thread, message));
        // Idling runs the work the event queued on the main looper; without it the notification
        // would not be posted yet.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowNotificationManager notifications = shadowOf((NotificationManager) miApp.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is looked up by the absolute hashCode of the thread's entity ID,
        // help@test.
        Notification posted = notifications.getNotification(Math.abs("help@test".hashCode()));
        assertEquals(miApp.getString(R.string.official), shadowOf(posted).getContentTitle());
        assertEquals("Welcome", shadowOf(posted).getContentText());
    }
}
