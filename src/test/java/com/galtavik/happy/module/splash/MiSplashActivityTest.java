package com.galtavik.happy.module.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galtavik.happy.module.login.MiLoginActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.TestScreens;

/**
 * The start (issue 3): MiApp from the manifest, then its launcher screen, the splash, which signs a
 * signed-out user in as a visitor. The server knows a visitor by the device's id: without one it
 * gives no user, and the splash routes to sign-in; with one the visitor gets home.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MiSplashActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        TestScreens.servers();
    }

    @Test
    public void a_visitorWithoutDeviceIdGoesToSignIn() throws Exception {
        Intent next = launchAndWait();
        assertEquals(MiLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("visitor_register_failed", next.getStringExtra("source"));
    }

    @Test
    public void b_visitorSignsInAndGoesHome() throws Exception {
        TestScreens.signInAsVisitor("test-device");
    }

    /** Launches the launcher activity as Android does and waits for the screen it starts next. */
    private static Intent launchAndWait() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MiSplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(MiSplashActivity.class, launch).setup().get();
        return TestScreens.waitFor(() -> shadowOf(splash).getNextStartedActivity());
    }
}
