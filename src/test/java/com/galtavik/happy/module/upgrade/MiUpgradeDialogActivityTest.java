/*
 * Runs the upgrade check from home against servers kept from TestScreens.serversKeepingChat(). A
 * test sets the server's newest version, signs a visitor in and builds home. It then takes the
 * MiUpgradeIntentService start home recorded, runs onHandleIntent directly and builds the
 * MiUpgradeDialogActivity the service started. @After clears the version fields and signs out, so
 * the next test starts with no newer version.
 */
package com.galtavik.happy.module.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.home.NewHomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.api.ApiState;

import start.TestScreens;

/**
 * The upgrade check: home starts MiUpgradeIntentService, which asks the server for its newest
 * version; a newer one opens the upgrade dialog, whose "update now" opens its download address. A
 * forced one, saved, opens again at each start of home (UpdateCheckHandler) and cannot be put away.
 */
@RunWith(RobolectricTestRunner.class)
public class MiUpgradeDialogActivityTest {
    private static ApiState server;

    @BeforeClass
    public static void servers() throws Exception {
        server = TestScreens.serversKeepingChat();
    }

    @After
    public void signOut() {
        server.latestVersionCode = 0;
        server.latestVersionForced = false;
        TestScreens.signOut();
    }

    /** Home started after a sign-in, and its check run: the upgrade dialog it opens. */
    private static MiUpgradeDialogActivity checkFromHome(String device) throws Exception {
        Intent homeIntent = TestScreens.signInAsVisitor(device);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, homeIntent).setup().get();
        // Home only records the service start; the test must build and run the service itself.
        Intent check = shadowOf(home).getNextStartedService();
        assertEquals(MiUpgradeIntentService.class.getName(), check.getComponent().getClassName());
        // Called directly on the test thread, so the check has finished, or started its dialog, by
        // the time this returns.
        Robolectric.buildIntentService(MiUpgradeIntentService.class, check).create().get().onHandleIntent(check);
        return Robolectric.buildActivity(MiUpgradeDialogActivity.class, nextUpgradeDialog()).setup().get();
    }

    private static Intent nextUpgradeDialog() throws Exception {
        // Other activities may be started before the dialog. Each poll takes one intent and
        // returns it only if it names MiUpgradeDialogActivity; others are dropped. The
        // null-component check skips intents with no explicit class.
        return TestScreens.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && MiUpgradeDialogActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    @Test
    public void homesCheckOpensTheUpgradeDialogForANewerVersion() throws Exception {
        server.latestVersionCode = 36;
        server.latestVersionDescription = "Clearer video calls";
        server.latestVersionUrl = "http://127.0.0.1/happy-36.apk";
        MiUpgradeDialogActivity upgrade = checkFromHome("upgrade-device");
        assertTrue(upgrade.dialog.isShowing());
        assertEquals("Clearer video calls", ((TextView) upgrade.dialog.findViewById(R.id.tv_description)).getText().toString());

        upgrade.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button is expected to start an intent whose data is the download address
        // and to finish the dialog activity.
        assertEquals("http://127.0.0.1/happy-36.apk", TestScreens.waitFor(() -> shadowOf(upgrade).getNextStartedActivity()).getDataString());
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void aForcedUpgradeOpensAgainAtHomesNextStartAndCannotBePutAway() throws Exception {
        server.latestVersionCode = 37;
        server.latestVersionDescription = "This version is needed";
        server.latestVersionForced = true;
        // The first dialog is left as a user would leave it; no service is run for the second home
        // below, so that dialog can only come from what was saved.
        checkFromHome("forced-device").finish();

        // Home is built with no intent this time; the dialog started from its start is awaited
        // next.
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        MiUpgradeDialogActivity upgrade = Robolectric.buildActivity(MiUpgradeDialogActivity.class, nextUpgradeDialog()).setup().get();
        assertTrue(upgrade.isForceUpgrade);
        assertEquals(37, upgrade.versionCode);
        // The negative button, the way to put the dialog away, is not shown for a forced upgrade.
        assertFalse(upgrade.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }
}
