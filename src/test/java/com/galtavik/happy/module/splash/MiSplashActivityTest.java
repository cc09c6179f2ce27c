package com.galtavik.happy.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.R;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.maintanance.MaintenanceDialogActivity;
import com.galtavik.happy.module.maintanance.MaintenancePrepareDialogActivity;

import app.maintenance.ComingSoonDialog;
import app.maintenance.MaintenanceDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.api.ApiState;
import start.TestScreens;

/**
 * The app's start: MiApp from the manifest, then its launcher screen, the splash, which signs a
 * signed-out user in as a visitor. The server knows a visitor by the device's id: without one it
 * gives no user, and the splash routes to sign-in; with one the visitor gets home. After a failed
 * sign-in the splash asks the server for its maintenance status and shows its notice.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MiSplashActivityTest {

    private static ApiState api;

    @BeforeClass
    public static void startServers() throws Exception {
        // Started once for the class; the ApiState it returns is shared by every test here, so
        // tests that change it reset it in finally.
        api = TestScreens.servers();
    }

    /** Signed out: an earlier class may have left its user signed in, whose token this class's chat server never knew. */
    @Before
    public void signOut() {
        TestScreens.signOut();
    }

    @Test
    public void a_visitorWithoutDeviceIdGoesToSignIn() throws Exception {
        Intent next = launchAndWait();
        assertEquals(MiLoginActivity.class.getName(), next.getComponent().getClassName());
        // The source extra records that visitor registration failed, the case with no device id.
        assertEquals("visitor_register_failed", next.getStringExtra("source"));
    }

    @Test
    public void b_visitorSignsInAndGoesHome() throws Exception {
        Intent home = TestScreens.signInAsVisitor("test-device");
        // in a new task, in place of the splash's: back from home leaves the app
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that both are set whatever other flags home's intent has:
        // with NEW_TASK, CLEAR_TASK and any third flag set, the AND still equals newTask.
        assertEquals(newTask, home.getFlags() & newTask);
    }

    /** A failed sign-in asks the server for its maintenance status; status 2 shows its notice. */
    @Test
    public void c_failedSignInShowsTheServersMaintenanceNotice() throws Exception {
        // Status 2 is the one whose notice this test expects from MaintenanceDialogActivity.
        api.maintenance = 2;
        api.maintenanceTitle = "Down for maintenance";
        api.maintenanceText = "Back at noon";
        try {
            Application app = RuntimeEnvironment.getApplication();
            Robolectric.buildActivity(MiSplashActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
            List<String> started = new ArrayList<>();
            // One-element array so the lambda below can assign the intent it finds.
            Intent[] notice = new Intent[1];
            // Several activities may be started, so each round drains every recorded intent, keeps
            // its class name, and holds on to the maintenance one. Returning null keeps waitFor
            // polling.
            TestScreens.waitFor(() -> {
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    started.add(next.getComponent().getClassName());
                    if (next.getComponent().getClassName().equals(MaintenanceDialogActivity.class.getName())) {
                        notice[0] = next;
                    }
                }
                return notice[0];
            });
            assertTrue(started.contains(MiLoginActivity.class.getName()));
            FragmentActivity shown = Robolectric.buildActivity(MaintenanceDialogActivity.class, notice[0]).setup().get();
            // The dialog is found by its class name used as fragment tag.
            DialogFragment dialog = (DialogFragment) shown.getSupportFragmentManager()
                    .findFragmentByTag(MaintenanceDialog.class.getName());
            // the first commit shows the title in message_view and the text in title_view
            assertEquals("Down for maintenance", ((TextView) dialog.getDialog().findViewById(R.id.message_view)).getText().toString());
            assertEquals("Back at noon", ((TextView) dialog.getDialog().findViewById(R.id.title_view)).getText().toString());
        } finally {
            // Reset even on failure so later tests do not get a maintenance answer.
            api.maintenance = 0;
            api.maintenanceTitle = "";
            api.maintenanceText = "";
        }
    }

    /** The coming-soon notice (status 1) is left by its OK, which finishes its activity. */
    @Test
    public void d_comingSoonNoticeClosesOnOk() throws Exception {
        // launch starts from the application, so its intent is read from the application's shadow,
        // not from an activity's.
        MaintenancePrepareDialogActivity.launch("Down", "Back at noon");
        FragmentActivity shown = Robolectric.buildActivity(MaintenancePrepareDialogActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        DialogFragment dialog = (DialogFragment) shown.getSupportFragmentManager()
                .findFragmentByTag(ComingSoonDialog.class.getName());
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(shown.isFinishing());
    }

    /** Launches the launcher activity as Android does and waits for the screen it starts next. */
    private static Intent launchAndWait() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Guards that the manifest's launcher is the splash before it is built.
        assertEquals(MiSplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(MiSplashActivity.class, launch).setup().get();
        // Polls until the splash's shadow has recorded the screen it started.
        return TestScreens.waitFor(() -> shadowOf(splash).getNextStartedActivity());
    }
}
