/*
 * Helpers the screen tests share. They start the API and chat servers in the test's class loader,
 * pump Robolectric's main looper until a condition holds, walk the launch path from splash to home
 * as a visitor, and undo that sign-in. signInAsVisitor relies on waitFor to let the splash's
 * asynchronous sign-in finish. signOut resets the device id, the caches and the reward countdown
 * that outlive a test, so the next test's signInAsVisitor starts from the same point.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import account.SessionManager;

import com.galtavik.happy.model.ClientInfoCache;
import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.splash.MiSplashActivity;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiServer;
import standin.api.ApiState;
import standin.chat.ChatServerStandIn;

/** What the screen tests share: the stand-ins, waiting on the main thread, the visitor's start. */
public final class TestScreens {

    /**
     * Static helpers only; no instances.
     */
    private TestScreens() {
    }

    /**
     * The API stand-in as the test's class loader sees it, with a chat server of its own behind it
     * (an earlier test may have stopped the one it had).
     */
    public static ApiState servers() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port. The socket is closed at once so the
        // chat server can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ApiState state = ApiServer.start().state;
        // The chat server is always replaced here, even when the state already holds one.
        state.chat = ChatServerStandIn.start(ApiState.DOMAIN, port);
        return state;
    }

    /** As servers(), but a chat server already set is kept (the app's connection stays on it). */
    public static ApiState serversKeepingChat() throws Exception {
        ApiState state = ApiServer.start().state;
        // servers() is used only when no chat server is set yet; it starts the API again and
        // attaches a new chat server on a fresh port.
        return state.chat != null ? state : servers();
    }

    /** Runs the main thread until what gives something other than null or false (20 s at most). */
    public static <T> T waitFor(Callable<T> what) throws Exception {
        // The loop runs 400 rounds of a 50 ms real sleep plus 50 ms of looper time, which is about
        // 20 s of each. The real sleep lets background threads, such as network replies, post to
        // the main looper before it is idled.
        for (int i = 0; i < 400; i++) {
            T got = what.call();
            // null and Boolean.FALSE keep it polling, and anything else ends it. This lets a
            // condition be written as a boolean expression or as a lookup that is null until
            // ready.
            if (got != null && !Boolean.FALSE.equals(got)) {
                return got;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The latest toast often carries the app's own error message, so it is shown when the wait
        // fails.
        throw new AssertionError("nothing came in 20 s; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * The start as a person sees it: the launcher's splash signs the device in as a visitor (the
     * server knows a visitor by the device's id) and starts home; gives home's intent.
     */
    public static Intent signInAsVisitor(String deviceId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server tells visitors apart by ANDROID_ID, so a test that passes its own id gets a
        // visitor of its own.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ClientInfoCache.get().setNeedUpdate(true); // read under this test's app (see signOut)
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher is the splash, so the test starts where a person
        // does.
        assertEquals(MiSplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the splash through create, start and resume, which starts its sign-in.
        Activity splash = Robolectric.buildActivity(MiSplashActivity.class, launch).setup().get();
        // getNextStartedActivity gives null until the splash starts an activity, so waitFor keeps
        // running the main thread until home is started.
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Signed out, and the device's id (kept by DeviceInfoCache) forgotten. */
    public static void signOut() {
        // Ends the session first, then clears the device id that signInAsVisitor set.
        SessionManager.getInstance().logout();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "");
        DeviceInfoCache.get().clean();
        // the offer's countdown is the process's: a coin store closed unpaid would list the offer in the next test's
        RewardManager.getInstance().stopCountdown();
        // The running flag is cleared as well as the countdown being stopped.
        RewardManager.getInstance().running = false;
        // the client's details are read once per process: a start under an earlier test's app may have read none.
        // Read again now, under this test's app: left to the next reader, a request still running after the
        // test would read them under an app already torn down
        ClientInfoCache.get().setNeedUpdate(true);
        ClientInfoCache.get().getChannel();
    }
}
