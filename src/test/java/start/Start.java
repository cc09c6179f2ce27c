package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.htmlunit.html.HtmlElement;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import standin.api.ApiServer;
import standin.api.ApiState;
import standin.chat.ChatServerStandIn;

/**
 * The start command (see README): Robolectric, the host here, creates the application named in the
 * manifest and launches the launcher activity, as Android does; then the steps given on the command
 * line are taken one by one. After each step it prints the activity shown and its views on screen
 * (id, class, text; inside the window's visible area), then each window shown over it (dialogs,
 * popups), topmost last, and the toasts and notifications shown since the last step, and writes a PNG of the screen to
 * target/start/. A click or typing goes to the topmost window that has the view, and not past a
 * window that keeps touches to itself (a dialog); back goes to the topmost window that takes keys.
 *
 * Steps: {@code click:<id or text>[#N]}, {@code type:<id>[#N]=<text>}, {@code scroll:<id or text>[#N][=up]}, {@code back}, {@code wait:<seconds>},
 * {@code google:<account>} (in Google's account chooser), {@code notification:<text>} (taps it in the shade).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = com.galtavik.happy.MiApp.class, // the manifest's (not TestApp)
        shadows = {WebEngine.class, RenderThread.class}) // the phone's web engine, its render thread's animations
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    // The activities shown, topmost at the head (push and peek). top() reads the head, so report
    // checks for an empty stack before calling it.
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request code each activity shown was started for (-1: no result asked). */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /** The services running, by class, and how many starts they were given. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    // Counts every start command given to any service. Each start passes the next value as its
    // start id, so the ids run 1, 2, 3 across all services together.
    private int serviceStarts;
    // Number of the next screen PNG; report formats it with two digits, giving 00.png, 01.png and
    // so on.
    private int shot;
    /** The request code of Google's account chooser while it is shown, else null. */
    private Integer chooser;
    // An intent with this action goes to phone even when it names a component, so the chooser is
    // played there instead of being built as an activity.
    private static final String GOOGLE_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** The SurfaceViews whose surface the phone has made. */
    private final Set<View> surfaces = new HashSet<>();
    /** The toasts already printed. */
    private int toasts;
    /** The page's button or link that the last find reached in a WebView, else null. */
    private HtmlElement control;
    /** The notifications already printed. */
    private final Set<Notification> notified = java.util.Collections.newSetFromMap(new IdentityHashMap<>());

    // The steps are joined with newlines into start.steps, which run splits again, so a step
    // cannot contain a newline. Failure traces go to standard error, and the exit code is 0 only
    // if the run succeeded.
    public static void main(String[] args) throws Exception {
        System.setProperty("start.steps", String.join("\n", args));
        startServers();
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The API server and chat server stand-ins (stubs/standin), on loopback, before the application
     * starts: each sets the system properties the app reads for its address.
     */
    static void startServers() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ApiState state = ApiServer.start().state;
        state.chat = ChatServerStandIn.start(ApiState.DOMAIN, port);
        // what only the server sets, as the start run's environment gives it (README, Start)
        Map<String, String> env = System.getenv();
        // Unset numeric variables default to "0". A set value that is not an integer makes
        // parseInt throw, and the run stops before any test.
        state.latestVersionCode = Integer.parseInt(env.getOrDefault("START_VERSION", "0"));
        state.latestVersionName = env.getOrDefault("START_VERSION_NAME", "");
        state.latestVersionDescription = env.getOrDefault("START_VERSION_TEXT", "");
        state.latestVersionUrl = env.getOrDefault("START_VERSION_URL", "");
        state.latestVersionDisplayType = Integer.parseInt(env.getOrDefault("START_VERSION_DISPLAY", "0"));
        // parseBoolean is true only for "true", in any case; unset (null) or any other value gives
        // false.
        state.latestVersionForced = Boolean.parseBoolean(env.get("START_VERSION_FORCED"));
        state.maintenance = Integer.parseInt(env.getOrDefault("START_MAINTENANCE", "0"));
        state.maintenanceTitle = env.getOrDefault("START_MAINTENANCE_TITLE", "");
        state.maintenanceText = env.getOrDefault("START_MAINTENANCE_TEXT", "");
        // Discover and match stay on unless the variable is exactly "false".
        state.enableDiscover = !"false".equals(env.get("START_DISCOVER"));
        state.enableMatch = !"false".equals(env.get("START_MATCH"));
        state.primeRequireGems = Integer.parseInt(env.getOrDefault("START_PRIME", "0"));
        // Unlike the others, START_ACTIVITY has no default, so leaving it unset leaves activityId
        // null.
        state.activityId = env.get("START_ACTIVITY");
        state.activityTitle = env.getOrDefault("START_ACTIVITY_TITLE", "");
        state.migrateDescription = env.getOrDefault("START_MIGRATE", "");
        state.migrateAppName = env.getOrDefault("START_MIGRATE_APP", "");
        state.migratePackage = env.getOrDefault("START_MIGRATE_PACKAGE", "");
        state.migrateUrl = env.getOrDefault("START_MIGRATE_URL", "");
    }

    @Test
    public void run() throws Exception {
        // Sets the device up before the launch, because the app reads these values as it starts;
        // it then takes the steps in order, reporting after each one.
        Application app = RuntimeEnvironment.getApplication();
        // A device has an id, which Robolectric leaves unset: the visitor sign-in is known by it.
        // START_DEVICE gives another; set empty, the device has none and the visitor sign-in fails.
        String device = System.getenv().getOrDefault("START_DEVICE", "start-device");
        if (!device.isEmpty()) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        }
        // the device's cameras: a back one (id 0) and a front one (id 1)
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            camera.orientation = facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
            ShadowCamera.addCameraInfo(facing, camera);
        }
        // the phone's media player plays any sound the app gives it (the ringtone), here for 30 seconds
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30000, 0));
        // the Play Store app, installed as on phones (the app's upgrade notification asks for it)
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        PaymentApp.install(app); // the phone's payment app
        // the phone's animations are off (its animator duration scale 0): each frame an animation asks for moves the
        // clock here a frame on, so an animation that repeats (the call's float) made the clock outrun real time
        ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        // The launch uses request code -1, so no result is handed on when this first activity
        // finishes.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch, -1);
        report("start");
        // Each non-empty line of start.steps is one step. After take has settled it, report prints
        // the new screen under the step's own text.
        for (String step : System.getProperty("start.steps", "").split("\n")) {
            if (step.isEmpty()) continue;
            take(step);
            report(step);
        }
    }

    // Dispatches one step by its prefix. arg is everything after the first colon, so
    // "type:name=a:b" gives arg "name=a:b". Every branch that returns normally runs settle, so
    // report sees the screen after the looper has run and activity changes have been followed.
    // Unknown steps and missing views throw IllegalArgumentException, which fails the test.
    private void take(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        // While the chooser is shown, every step except wait: must answer it; wait: still runs the
        // clock with the chooser up.
        if (chooser != null && !step.startsWith("wait:")) {
            // Google's account chooser covers the screen: a person picks an account or goes back
            if (!step.startsWith("google:") && !step.equals("back")) throw new IllegalArgumentException("Google's account chooser is shown: google:<account> or back");
            // back answers RESULT_CANCELED with no data. google:<account> answers RESULT_OK with
            // an intent that carries, under googleSignInAccount, an account built from arg.
            Intent account = step.equals("back") ? null : new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
                    arg, "token-" + arg, arg, arg, null, null, null, Long.MAX_VALUE, arg, new HashSet<>()));
            int requestCode = chooser;
            // chooser is cleared before the answer, so a chooser opened again while the result is
            // handled (set on the next settle) stays set.
            chooser = null;
            answer(requestCode, account != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, account);
        } else if (step.startsWith("click:")) {
            // When the match is a page element inside a WebView, find also sets control, and the
            // click then goes to that element instead of the WebView.
            View v = find(arg);
            if (v == null) throw new IllegalArgumentException("no view shown: " + arg);
            if (control != null) {
                ((WebEngine) Shadow.extract(v)).click(control); // a page's button or link, as a person taps it
                settle();
                return;
            }
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (v.isEnabled()) v.performClick(); // a disabled view takes the touch and does nothing, as on a phone
        } else if (step.startsWith("type:")) {
            // Splits at the first = only, so the typed text may itself contain =. With no =, the
            // field is set to empty.
            String[] kv = arg.split("=", 2);
            // A null from find fails the instanceof test below and throws "no text view".
            View v = find(kv[0]);
            if (control != null) {
                ((WebEngine) Shadow.extract(v)).type(control, kv.length > 1 ? kv[1] : ""); // a page's text field
                settle();
                return;
            }
            if (!(v instanceof TextView)) throw new IllegalArgumentException("no text view: " + kv[0]);
            // The text is set directly, with no key events, and a disabled field keeps its text.
            if (v.isEnabled()) ((TextView) v).setText(kv.length > 1 ? kv[1] : "");
        } else if (step.startsWith("scroll:")) {
            // a person's swipe on the view shown: what scrolls there moves down (or up), a pager to its next (or previous) page
            String[] kv = arg.split("=", 2);
            View v = find(kv[0]);
            if (v == null) throw new IllegalArgumentException("no view shown: " + kv[0]);
            // "=up" gives direction -1; any other value after =, or none, gives 1.
            swipe(v, kv.length > 1 && kv[1].equals("up") ? -1 : 1);
        } else if (step.startsWith("notification:")) {
            tap(arg);
        } else if (step.equals("back")) {
            // Back goes to the topmost window that can take focus; windows with FLAG_NOT_FOCUSABLE
            // are passed over. If only the activity's own window qualifies, its onBackPressed
            // runs. Otherwise a key down and a key up are dispatched to that window's root.
            List<View> windows = windows();
            View keys = windows.get(0);
            for (View w : windows) {
                if ((params(w).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) keys = w;
            }
            if (keys == windows.get(0)) {
                top().onBackPressed();
            } else {
                keys.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                keys.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } else if (step.startsWith("wait:")) {
            // Waits in real time and advances the paused main looper by 50 ms for every 50 ms
            // slept, so the app's clock keeps pace with the wall clock; wait:1.5 makes about 30
            // rounds. follow runs each round, so activities started meanwhile are built at once.
            long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
            while (System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                follow();
            }
        } else if (step.startsWith("peer:")) {
            Peer.take(arg, account.SessionManager.getCurrentJid()); // another account's phone (Peer)
        } else if (step.startsWith("push:")) {
            Push.take(arg); // a data message from Firebase (Push)
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        // After every step, the looper runs and started or finished activities and services are
        // followed, up to settle's round limit.
        settle();
    }

    /**
     * A person's swipe on a view shown, as touch events in its window: the finger goes down near one end of the view's
     * visible part, is drawn across four fifths of it in ten moves over 250 ms, stops and lifts (no fling); the window's
     * frames run between the events and for a second after, so a pager settles and a pull's spinner and listener run.
     * It goes up the view (direction 1: what scrolls there moves down) or down it (-1: up; at the top, a pull), or
     * sideways where the first view that scrolls, from that view down through the views at its centre, scrolls only
     * sideways (a pager): right to left (1: its next page) or left to right (-1: its previous one).
     */
    private void swipe(View v, int direction) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r); // in its window
        // The first view that scrolls is looked up under the centre of the visible part, the point
        // where the finger lands.
        View scrolls = scroller(v, r.centerX(), r.centerY());
        // axis 0 is x and 1 is y. The swipe is sideways only when a scroller is found and it can
        // scroll neither up nor down; finding no scroller gives a vertical swipe.
        int axis = scrolls != null && !scrolls.canScrollVertically(1) && !scrolls.canScrollVertically(-1) ? 0 : 1;
        float[] from = {r.centerX(), r.centerY()}, to = {r.centerX(), r.centerY()};
        // Start and end lie 2/5 of the visible size on either side of the centre, so the finger
        // travels 4/5 of it. For a view 1000 px tall with centre y 500 and direction 1, the finger
        // goes from 900 to 100, moving up.
        from[axis] += direction * (axis == 0 ? r.width() : r.height()) * 2 / 5f;
        to[axis] -= direction * (axis == 0 ? r.width() : r.height()) * 2 / 5f;
        View window = v.getRootView();
        // Frames are drawn into a throwaway bitmap the size of the window; only the side effects
        // of drawing (scrolling and animations) matter.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // a view's animation runs as the view is drawn, as on a phone, and the view hears it end (a refresh layout's
        // spinner calls its listener then); Robolectric's own runner of view animations never tells the view
        ShadowView.setUseRealViewAnimations(true);
        // All events share the same down time, which ties the moves and the lift to this one
        // gesture.
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
        // Ten moves, each after 25 ms of frames, put the finger at i/10 of the way. In the example
        // above, the third move is at 900 - 800*3/10 = 660.
        for (int i = 1; i <= 10; i++) {
            frames(window, canvas, 25);
            touch(window, down, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * i / 10, from[1] + (to[1] - from[1]) * i / 10);
        }
        frames(window, canvas, 250); // the finger stops before it lifts
        touch(window, down, MotionEvent.ACTION_UP, to[0], to[1]);
        frames(window, canvas, 1000);
        // Turned off again after the gesture, so real view animations run only during a swipe.
        ShadowView.setUseRealViewAnimations(false);
    }

    private static void touch(View window, long down, int action, float x, float y) {
        // Each event carries the current uptime as its event time and is dispatched at the
        // window's root in window coordinates; it is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The window's frames for that long, as the phone draws them (Robolectric's windows have no surface to draw on): the
     * main thread runs a frame's time, then the window is drawn at that time, which moves what scrolls as it is drawn
     * (a pager settling) and the views' animations.
     */
    private static void frames(View window, Canvas canvas, long ms) {
        // Runs in 16 ms slices, the last one shorter, with one draw after each slice: 25 ms gives
        // slices of 16 and 9 ms.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
            Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo"); // its window's, null once the window is gone
            // The drawing time is set to the clock just advanced, so animations and scrolling
            // computed from it move by one slice.
            if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            window.draw(canvas);
        }
    }

    /** The first view, from v down through the views shown at x, y (in the window), that scrolls either way, else null. */
    private static View scroller(View v, int x, int y) {
        // A view counts as a scroller if it can scroll in any direction now. A view at one end of
        // its range still counts through the other direction.
        if (v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)) return v;
        Rect r = new Rect();
        // Children are tried from last to first, because the last one drawn is on top and gets the
        // touch. Only the first visible child that contains the point is searched, and the search
        // ends there even if that child yields nothing.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = ((ViewGroup) v).getChildAt(i);
            if (onScreen(child) && child.getGlobalVisibleRect(r) && r.contains(x, y)) return scroller(child, x, y);
        }
        return null;
    }

    /** Runs what is due on the main thread and follows the activities started or finished. */
    private void settle() {
        // At most 20 rounds. Each round idles the main looper, gives surfaces to SurfaceViews
        // newly laid out, then follows starts and finishes. It stops early when a round changes
        // nothing, so an app that keeps starting activities still ends.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!stack.isEmpty()) surfaces(top().getWindow().getDecorView());
            if (!follow()) return;
        }
    }

    /** The phone makes a surface for each SurfaceView laid out: its holder's callbacks hear it made, then its size. */
    private void surfaces(View v) {
        // surfaces.add is false for a view that already has a surface, so each SurfaceView hears
        // surfaceCreated only once. Width 0 means the view is not laid out yet, and a later round
        // tries again.
        if (v instanceof SurfaceView && v.getWidth() > 0 && surfaces.add(v)) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(v)).getFakeSurfaceHolder();
            // The callbacks are copied first, so a callback that adds or removes callbacks does
            // not disturb the loop.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
            holder.emitSurfaceChanged(PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
    }

    // Returns whether anything changed, which settle uses to decide on another round. First the
    // activities started from the top activity are built, then services started or stopped are
    // handled, then finished activities are popped from the top down, each handing its result to
    // the one below.
    private boolean follow() {
        boolean changed = false;
        Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>(); // the log gives the latest first
        for (ShadowActivity.IntentForResult next; !stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            // The application's log records the same starts; draining it too keeps the two logs in
            // step.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start, in the other log
            // push reverses the log, so iterating started gives the earliest start first.
            started.push(next);
        }
        for (ShadowActivity.IntentForResult next : started) {
            start(next.intent, next.requestCode);
            changed = true;
        }
        // the services the app starts run, as Android runs them: one instance each until it stops
        Application app = RuntimeEnvironment.getApplication();
        // Each service class is created once, on its first start. Every start, including later
        // ones that reuse the running instance, gets onStartCommand with flags 0 and the next
        // start id.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; changed = true) {
            String name = service.getComponent().getClassName();
            if (!services.containsKey(name)) services.put(name, Robolectric.buildService(Start.<Service>load(name), service).create());
            services.get(name).startCommand(0, ++serviceStarts);
        }
        // A stop for a service that is not running is ignored.
        for (Intent service; (service = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<?> stopped = services.remove(service.getComponent().getClassName());
            if (stopped != null) stopped.destroy();
        }
        // Services that stopped themselves are destroyed and dropped. destroy sits in the
        // condition only for its side effect, since the controller it returns is not null.
        services.values().removeIf(running -> shadowOf(running.get()).isStoppedBySelf() && running.destroy() != null);
        // Finished activities are taken off from the top, each run through pause, stop and
        // destroy. The one then shown comes back through backTo, with the result if it was started
        // for one.
        while (!stack.isEmpty() && top().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            int requestCode = requestCodes.remove(done);
            if (!stack.isEmpty()) backTo(requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            changed = true;
        }
        return changed;
    }

    /**
     * Taps the notification shown with that title or text, as a person taps it in the shade: its content
     * intent is sent (an activity starts on this stack), and an auto-cancel one leaves the shade.
     */
    private void tap(String text) throws PendingIntent.CanceledException {
        // The first active notification whose title or text, trimmed, equals the step's text is
        // tapped. If none matches, the step throws.
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : shadowOf(nm).getActiveNotifications()) {
            Notification n = posted.getNotification();
            if (!text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)).trim())
                    && !text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).trim())) continue;
            // Auto-cancel is applied before the intent is sent, as the shade removes the
            // notification on tap.
            if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(posted.getTag(), posted.getId());
            if (n.contentIntent == null) return;
            if (!shadowOf(n.contentIntent).isActivityIntent()) {
                n.contentIntent.send(); // a broadcast or a service, as the shade sends it
                return;
            }
            // An activity PendingIntent may hold several intents. Each is started in turn with no
            // result asked, so the last one ends up on top.
            for (Intent intent : shadowOf(n.contentIntent).getSavedIntents()) start(intent, -1);
            return;
        }
        throw new IllegalArgumentException("no notification shown: " + text);
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> load(String name) {
        try {
            return (Class<? extends T>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The top activity comes back into view: started for a result (requestCode 0 or more), it gets it
     * before it resumes, as Android hands it on.
     */
    private void backTo(int requestCode, int resultCode, Intent data) {
        // restart then start replays onRestart and onStart on the activity now on top. The result
        // comes between start and resume, the order in which Android delivers onActivityResult.
        stack.peek().restart().start();
        if (requestCode >= 0) answer(requestCode, resultCode, data);
        stack.peek().resume();
    }

    /** Hands a result to the top activity, the one that asked for it. */
    private void answer(int requestCode, int resultCode, Intent data) {
        // The result goes through the activity's result dispatch with a null target, instead of
        // calling onActivityResult directly.
        shadowOf(top()).internalCallDispatchActivityResult(null, requestCode, resultCode, data);
    }

    // Builds the named activity and puts it on top. Intents that name no component, and Google's
    // sign-in, go to phone instead. The activity below loses window focus and is paused and
    // stopped before the new one is set up. settle then follows the new screen's own starts; since
    // follow also calls start, settles nest.
    private void start(Intent intent, int requestCode) {
        if (intent.getComponent() == null || GOOGLE_SIGN_IN.equals(intent.getAction())) {
            phone(intent, requestCode);
            return;
        }
        if (!stack.isEmpty()) top().onWindowFocusChanged(false);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        ActivityController<? extends Activity> started = Robolectric.buildActivity(Start.<Activity>load(intent.getComponent().getClassName()), intent).setup();
        // The stack is cleared only when NEW_TASK and CLEAR_TASK are both set. Each activity below
        // the new one is then finished and destroyed without resuming, and its request code is
        // dropped.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        while ((intent.getFlags() & clearTask) == clearTask && !stack.isEmpty()) { // a new task in place of the one shown: its activities go
            stack.peek().get().finish();
            requestCodes.remove(stack.pop().destroy().get());
        }
        stack.push(started);
        // The request code is keyed by the Activity itself, so follow finds it when that activity
        // finishes.
        requestCodes.put(top(), requestCode);
        settle();
    }

    /**
     * The phone's own screens, played as a person would: the permissions asked for are allowed (take
     * the step again); Google's account chooser waits for a google: step or back; the picture picker
     * picks a plain placeholder picture, which the cropper hands back whole.
     */
    private void phone(Intent intent, int requestCode) {
        // String.valueOf turns a missing action into "null", so such an intent matches none of the
        // fixed actions instead of throwing.
        String action = String.valueOf(intent.getAction());
        if (action.equals(PackageManager.ACTION_REQUEST_PERMISSIONS)) {
            String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            // The permissions are granted, but no answer is sent to the activity here.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            System.out.println("   permissions allowed: " + String.join(", ", asked));
        } else if (action.equals(GOOGLE_SIGN_IN)) {
            // Only the request code is kept. take answers it on google: or back, and report prints
            // the prompt while it is set.
            chooser = requestCode;
        } else if ((action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT) || action.equals(MediaStore.ACTION_PICK_IMAGES))
                && String.valueOf(intent.getType()).startsWith("image/")) {
            // The picked picture is a 240 by 240 bitmap filled with one colour, written to
            // target/start/picked.png and returned as a file Uri.
            File picture = new File("target/start/picked.png").getAbsoluteFile();
            Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(76, 175, 80));
            write(bitmap, picture);
            System.out.println("   picture picked: " + picture);
            answer(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        } else if (action.equals("com.android.camera.action.CROP")) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The crop copies the input file's bitmap unchanged to the output Uri's path; getPath
            // is used on both, so both are taken as file paths.
            write(BitmapFactory.decodeFile(intent.getData().getPath()), new File(output.getPath()));
            System.out.println("   picture cropped: " + output.getPath());
            answer(requestCode, Activity.RESULT_OK, new Intent().setData(output));
        } else if (PaymentApp.opens(intent)) {
            // the payment app or the browser covers the app's screen until the person backs out
            System.out.println("   " + PaymentApp.shows(top(), intent));
            // The top activity is paused, stopped and brought back at once with RESULT_CANCELED,
            // as if the person backed out straight away.
            stack.peek().pause().stop();
            backTo(requestCode, Activity.RESULT_CANCELED, null);
        } else {
            // Other intents are only logged: nothing is started and no result is sent.
            System.out.println("   no screen here for " + intent);
        }
    }

    private Activity top() {
        // With an empty stack, peek is null and get throws NullPointerException.
        return stack.peek().get();
    }

    /**
     * The top activity's window and the windows shown over it, topmost last: its dialogs and popups,
     * and windows of the application's own (not an activity's).
     */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        // The activity's decor view always comes first; find and back treat index 0 as the bottom
        // window.
        windows.add(top().getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context owner = root.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            // TYPE_BASE_APPLICATION windows are activity windows. Leaving them out skips the other
            // activities' windows and the top one's own, which is already first. Invisible windows
            // are skipped too.
            if (params(root).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && root.getVisibility() == View.VISIBLE
                    && (owner == top() || !(owner instanceof Activity))) {
                windows.add(root);
            }
        }
        return windows;
    }

    private static WindowManager.LayoutParams params(View root) {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    /** A window's name: its dialog fragment's class, its dialog's, or its root view's (a popup). */
    private String windowName(View root) {
        // A shown dialog whose decor view is this root names the window: by its owning
        // DialogFragment when the top activity has one, otherwise by the dialog's class.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() == null || d.getWindow().peekDecorView() != root) continue;
            Fragment f = top() instanceof FragmentActivity ? dialogFragment(((FragmentActivity) top()).getSupportFragmentManager(), d) : null;
            return (f != null ? f : d).getClass().getName();
        }
        return root.getClass().getName();
    }

    private static Fragment dialogFragment(FragmentManager fm, Dialog d) {
        // Searches depth-first through the fragments and, for added ones, their child fragments;
        // the first DialogFragment holding that dialog is returned.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) return f;
            Fragment inner = f.isAdded() ? dialogFragment(f.getChildFragmentManager(), d) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The view a touch reaches: the topmost window's first, then those below a window that lets touches outside it through.
     * A key ending in {@code #N} takes the N-th shown view of that id or text in the window, in print order (rows alike).
     */
    private View find(String key) {
        // control is reset so that a match which is not a page element leaves it null for take.
        control = null;
        int nth = 1;
        // A trailing # followed by digits picks the N-th match: "Save#2" looks for "Save" and
        // takes the second one. A key without it takes the first.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(.*)#(\\d+)").matcher(key);
        if (m.matches()) {
            key = m.group(1);
            nth = Integer.parseInt(m.group(2));
        }
        List<View> windows = windows();
        // Searched from the topmost window down, and the count N starts afresh in each window.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = find(windows.get(i), key, new int[] {nth});
            if (v != null) return v;
            // A window above the activity's that lacks FLAG_NOT_TOUCH_MODAL keeps touches to
            // itself, so the search ends there with null.
            if (i > 0 && (params(windows.get(i)).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) return null;
        }
        return null;
    }

    /** Whether a view is on screen: shown, and inside its window's visible area (not scrolled or paged out of sight). */
    private static boolean onScreen(View v) {
        // getGlobalVisibleRect is false when no part of the view is visible, for example when it
        // is scrolled out or clipped by a parent.
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** The {@code left[0]}-th view of that id or text in v, in print order; counts down the ones passed. */
    private View find(View v, String key, int[] left) {
        // A view that is off screen hides its whole subtree, since nothing in it can be touched.
        if (!onScreen(v)) return null;
        // Matches by resource entry name or by exact TextView text. The counter drops only on a
        // match, so the N-th match returns, in the same depth-first order print uses.
        if ((key.equals(idName(v)) || v instanceof TextView && key.contentEquals(((TextView) v).getText())) && --left[0] == 0) return v;
        // In a WebView, the page's buttons and links are counted after the WebView itself and
        // before its children. A match returns the WebView with control set to the element.
        if (v instanceof WebView) {
            for (HtmlElement e : ((WebEngine) Shadow.extract(v)).controls()) {
                if (key.equals(WebEngine.label(e)) && --left[0] == 0) {
                    control = e;
                    return v;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key, left);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String idName(View v) {
        // Ids with no resource entry, such as generated ones, make the lookup throw, so they print
        // as having no id.
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // Prints the screen after a step and writes its PNG. With no activity it says so, writes
    // nothing and does not advance the shot number.
    private void report(String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== " + step + ": no activity shown");
            return;
        }
        Activity a = top();
        System.out.println("== " + step + ": " + a.getClass().getName());
        List<View> windows = windows();
        View root = windows.get(0);
        print(root, 1, true);
        File png = new File("target/start", String.format("%02d.png", shot++));
        // A root that is not laid out yet is drawn at 720 by 1280, which is the configured 360dp
        // by 640dp at xhdpi's factor of 2.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Windows over the activity are drawn in order, each after dimming what lies below it if
        // it asks to: a dimAmount of 0.6 paints black at alpha 153.
        for (View window : windows.subList(1, windows.size())) {
            System.out.println("  window " + windowName(window) + ":");
            print(window, 2, true);
            WindowManager.LayoutParams params = params(window);
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            Rect at = new Rect(); // where the window manager places it: Robolectric's leaves each window at 0,0
            // Gravity.apply places the window on the screen by its gravity and its x, y offsets; a
            // 300 px wide dialog centred on a 720 px screen lands at left 210.
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, w, h), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        write(bitmap, png);
        if (chooser != null) System.out.println("  Google's account chooser: google:<account> picks one, back cancels");
        // toasts holds how many toasts were printed before, so only those shown since the last
        // report are listed.
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : shown.subList(toasts, shown.size())) {
            // The shadow's text field holds a text toast's message; null means a custom view,
            // which is printed below.
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text"); // a custom toast has a view instead
            System.out.println("  toast: " + (text != null ? "\"" + text + "\"" : ""));
            if (text == null && toast.getView() != null) print(toast.getView(), 2, false);
        }
        toasts = shown.size();
        // notified compares by identity, so a notification posted again as a new object is printed
        // again.
        for (StatusBarNotification posted : shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getActiveNotifications()) {
            Notification n = posted.getNotification();
            if (notified.add(n)) System.out.println("  notification: \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + "\" \"" + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
        System.out.println("   screen: " + png.getPath());
    }

    private static void write(Bitmap bitmap, File png) {
        // Creates target/start on first use. The quality of 100 does not matter for PNG, which is
        // lossless, and an IOException is rethrown unchecked.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Prints a view and the views in it that are shown (a toast's view, not in a window, that are visible). */
    private void print(View v, int depth, boolean inWindow) {
        // inWindow chooses the test: views in a window must be on screen, while a toast's view
        // only needs to be VISIBLE. A view prints when it has an id, non-empty text or is a
        // WebView, indented two spaces per level, with "-" standing for no id. Its children are
        // visited in any case, one level deeper.
        if (inWindow ? !onScreen(v) : v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || (text != null && text.length() > 0) || v instanceof WebView) {
            System.out.println("  ".repeat(depth) + (id != null ? id : "-") + " "
                    + v.getClass().getSimpleName() + (text != null ? " \"" + text + "\"" : ""));
        }
        if (v instanceof WebView) {
            // the page shown in it: its text, then its buttons and links
            WebEngine page = Shadow.extract(v);
            for (String line : page.text()) System.out.println("  ".repeat(depth + 1) + "- page \"" + line + "\"");
            for (HtmlElement e : page.controls()) System.out.println("  ".repeat(depth + 1) + "- " + WebEngine.kind(e) + " \"" + WebEngine.label(e) + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1, inWindow);
        }
    }
}
