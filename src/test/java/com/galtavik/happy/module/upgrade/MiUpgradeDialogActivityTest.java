package com.galtavik.happy.module.upgrade;

import static org.junit.Assert.assertEquals;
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
 * version; a newer one opens the upgrade dialog, whose "update now" opens its download address.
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
        TestScreens.signOut();
    }

    @Test
    public void homesCheckOpensTheUpgradeDialogForANewerVersion() throws Exception {
        server.latestVersionCode = 36;
        server.latestVersionDescription = "Clearer video calls";
        server.latestVersionUrl = "http://127.0.0.1/happy-36.apk";
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class,
                TestScreens.signInAsVisitor("upgrade-device")).setup().get();
        Intent check = shadowOf(home).getNextStartedService();
        assertEquals(MiUpgradeIntentService.class.getName(), check.getComponent().getClassName());
        Robolectric.buildIntentService(MiUpgradeIntentService.class, check).create().get().onHandleIntent(check);

        Intent shown = TestScreens.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next == null || MiUpgradeDialogActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        MiUpgradeDialogActivity upgrade = Robolectric.buildActivity(MiUpgradeDialogActivity.class, shown).setup().get();
        assertTrue(upgrade.dialog.isShowing());
        assertEquals("Clearer video calls", ((TextView) upgrade.dialog.findViewById(R.id.tv_description)).getText().toString());

        upgrade.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("http://127.0.0.1/happy-36.apk", TestScreens.waitFor(() -> shadowOf(upgrade).getNextStartedActivity()).getDataString());
        assertTrue(upgrade.isFinishing());
    }
}
