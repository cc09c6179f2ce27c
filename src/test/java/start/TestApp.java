/*
 * Resets the process-wide state that earlier tests leave behind, then runs the app's own start-up
 * on top of it. Every reset runs before super.onCreate, so the app starts against this class
 * loader's servers, a quiet maintenance manager, empty settings, no rating timer and no old
 * broadcast receivers. The created flag limits the settings wipe to this app object's first start.
 */
package start;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.maintenance.MaintenanceManager;
import app.prefs.ConfigPreferences;

import java.lang.reflect.Field;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.dialog.RatingPromptManager;

/**
 * MiApp as each test's application (robolectric.properties), with what a new process has fresh:
 * <ul>
 * <li>the API and chat stand-ins run in the test's own class loader before the app starts.
 * Robolectric loads the stand-ins anew there, so the ones StandIns starts are other servers: a test
 * that reached the API before any class called TestScreens.servers() fixed the API client on those,
 * whose state and chat server no later test sees;
 * <li>no maintenance request is in flight and no maintenance notice shown: the answer to an earlier
 * test's request was dropped with that test's main looper, which left the request in flight for
 * good, and the splash's next check never ran;
 * <li>no local broadcast receivers: the process's LocalBroadcastManager kept an earlier test's
 * recharge dialog, never dismissed, registered, and this test's purchase dismissed its dead window;
 * <li>the settings (ConfigPreferences) of a new install: the store is the process's, made on the
 * first test's app, and kept every earlier test's settings (MiAppTest's anchor_status and home
 * tabs reached the later classes). It is emptied, not made anew: the session's listener stays on it;
 * <li>no rating prompt shown or timed: an earlier test's timer would open the rating screen in this one.
 * </ul>
 */
public class TestApp extends MiApp {

    /** This app has started once (a test that starts it again, as MiAppTest does, keeps its settings). */
    private boolean created;

    @Override
    public void onCreate() {
        try {
            // This runs first so that the API client built in super.onCreate reaches this class
            // loader's servers.
            TestScreens.serversKeepingChat();
        } catch (Exception e) {
            // onCreate cannot throw checked exceptions, so a failed server start fails the test
            // here.
            throw new IllegalStateException(e);
        }
        MaintenanceManager maintenance = MaintenanceManager.instance;
        // A null instance means no manager exists yet in this process, so there is nothing to
        // reset.
        if (maintenance != null) {
            maintenance.fetching.set(false);
            maintenance.maintenanceShown.set(false);
            maintenance.comingSoonShown.set(false);
        }
        // The settings are wiped only on this object's first onCreate. commit() writes
        // synchronously, so super.onCreate reads an empty store.
        if (!created && ConfigPreferences.instance != null) {
            ConfigPreferences.instance.prefs.edit().clear().commit();
        }
        created = true;
        RatingPromptManager rating = RatingPromptManager.InstanceHolder.instance;
        // A pending timer is disposed so it cannot fire during this test. Clearing the flag lets a
        // prompt be shown again.
        if (rating.timerDisposable != null) {
            rating.timerDisposable.dispose();
        }
        rating.ratingShown = false;
        try {
            // The static singleton is set to null, so the next LocalBroadcastManager.getInstance
            // builds a manager with no receivers. A missing field fails at start rather than
            // keeping the old receivers.
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
