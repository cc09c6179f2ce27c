package com.galtavik.happy.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galtavik.happy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.TestScreens;

/**
 * The quick-chat home (issue 15): it opens on quick match; start makes the user wait for a match,
 * told to the waiting service that asks the server, and kept across launches; stop ends the wait.
 */
@RunWith(RobolectricTestRunner.class)
public class MiQcHomeActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        TestScreens.servers();
    }

    @Before
    @After
    public void signOut() {
        TestScreens.signOut();
    }

    @Test
    public void startWaitsForAMatchAndStopEndsTheWait() throws Exception {
        TestScreens.signInAsVisitor("qc-device");
        MiQCWaitingService service = Robolectric.buildService(MiQCWaitingService.class).create().get();
        MiQcHomeActivity home = Robolectric.buildActivity(MiQcHomeActivity.class).setup().get();
        assertEquals(QcHomeViewPager.INDEX_VIDEO_CHAT, home.binding.homePager.getCurrentItem());

        View start = TestScreens.waitFor(() -> shown(home, R.id.tv_qc_start));
        start.performClick();
        TestScreens.waitFor(() -> service.waiting ? true : null);
        assertTrue(MiQcHomeActivity.isWaitingForMatch(home));
        assertFalse(start.isShown());

        View stop = TestScreens.waitFor(() -> shown(home, R.id.ll_qc_top_stop));
        stop.performClick();
        TestScreens.waitFor(() -> service.waiting ? null : true);
        assertFalse(MiQcHomeActivity.isWaitingForMatch(home));
        assertTrue(start.isShown());
    }

    private static View shown(MiQcHomeActivity home, int id) {
        View view = home.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }
}
