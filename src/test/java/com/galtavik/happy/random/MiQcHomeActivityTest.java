/*
 * Tests quick chat against the servers from TestScreens.servers(). A visitor signs in,
 * MiQCWaitingService is created and MiQcHomeActivity built. The start and stop views are found by
 * polling shown() until they are laid out. The service's waiting flag shows that a wait began or
 * ended, checked together with the activity's own flag. The second test connects a separate XMPP
 * client as an anchor and sends match IQs until QuickMatchFragment receives a match. Sign-out runs
 * before and after each test so no session carries over.
 */
package com.galtavik.happy.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galtavik.happy.R;

import account.SessionManager;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.SimpleIQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.jxmpp.jid.impl.JidCreate;

import standin.api.ApiServer;
import standin.api.ApiState;
import start.TestScreens;

/**
 * The quick-chat home: it opens on quick match; start makes the user wait for a match,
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
        // waitFor keeps polling on null, so false is mapped to null and the wait ends once waiting
        // turns true.
        TestScreens.waitFor(() -> service.waiting ? true : null);
        assertTrue(MiQcHomeActivity.isWaitingForMatch(home));
        // The start view is hidden while the user waits.
        assertFalse(start.isShown());

        View stop = TestScreens.waitFor(() -> shown(home, R.id.ll_qc_top_stop));
        stop.performClick();
        // The reverse mapping: polling continues until waiting turns false.
        TestScreens.waitFor(() -> service.waiting ? null : true);
        assertFalse(MiQcHomeActivity.isWaitingForMatch(home));
        assertTrue(start.isShown());
    }

    @Test
    public void aWaitingUserIsToldOfTheAnchorWhoAsksForAMatchAndAwaitsHerCall() throws Exception {
        TestScreens.signInAsVisitor("qc-match-device");
        String me = SessionManager.getCurrentJid();
        MiQCWaitingService service = Robolectric.buildService(MiQCWaitingService.class).create().get();
        MiQcHomeActivity home = Robolectric.buildActivity(MiQcHomeActivity.class).setup().get();
        QuickMatchFragment match = (QuickMatchFragment) home.binding.homePager.getCurrentFragment();
        TestScreens.waitFor(() -> shown(home, R.id.tv_qc_start)).performClick();
        TestScreens.waitFor(() -> service.waiting ? true : null);

        // an anchor signed in to the chat server on a device of her own asks the match service
        ApiState state = ApiServer.start().state;
        // The first account the server holds, in its map's iteration order, serves as the anchor;
        // addUser gives it a chat password for the login below.
        ApiState.Account anchor = state.accounts.values().iterator().next();
        state.chat.addUser(anchor.jid, "anchor-password");
        // The port comes from the system property happy.xmpp_port. TLS is off, and the username is
        // the part of the jid before the @.
        XMPPTCPConnection device = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(ApiState.DOMAIN).setHost("localhost").setPort(Integer.getInteger("happy.xmpp_port"))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(anchor.jid.split("@")[0], "anchor-password").build());
        try {
            device.connect().login();
            // asked before the user's own request made her wait there, the anchor would wait: she cancels and asks again
            TestScreens.waitFor(() -> {
                if (match.matchedJid == null) {
                    // nextResultOrThrow waits for the server's reply to each IQ and throws on an
                    // error reply or a timeout, which fails the test.
                    device.createStanzaCollectorAndSend(matchIq("cancel")).nextResultOrThrow();
                    device.createStanzaCollectorAndSend(matchIq(null)).nextResultOrThrow();
                }
                return match.matchedJid;
            });
            assertEquals(anchor.jid, match.matchedJid);
            assertTrue(match.isMultiMatch);
            // The part of matchChatId before the first slash is a bare jid: "me@d/r" gives "me@d",
            // expected to be this user's.
            assertEquals(me, match.matchChatId.split("/")[0]);   // the callee: the anchor's call is awaited
            // The start view is not on screen while matched.
            assertFalse(shown(home, R.id.tv_qc_start) != null);
        } finally {
            device.disconnect();
            // Clears the activity's wait flag even if an assertion failed.
            MiQcHomeActivity.setWaitingForMatch(home, false);
        }
    }

    /** The match service's query as a device sends it: a request, or the given action. */
    private static IQ matchIq(String action) throws Exception {
        // A query element in the vshow:match namespace. optAttribute leaves the attribute out when
        // action is null, so matchIq(null) sends a plain request and matchIq("cancel") a cancel.
        IQ iq = new SimpleIQ("query", "vshow:match") {
            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                xml.optAttribute("action", action);
                return super.getIQChildElementBuilder(xml);
            }
        };
        iq.setType(IQ.Type.set);
        // Addressed to the match subdomain of the chat server's domain.
        iq.setTo(JidCreate.from("match." + ApiState.DOMAIN));
        return iq;
    }

    /** The view, if it is on screen with a size to tap. */
    private static View shown(MiQcHomeActivity home, int id) {
        View view = home.findViewById(id);
        // A view that is shown but has zero width or height is not laid out yet; returning null
        // keeps waitFor polling.
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 ? view : null;
    }
}
