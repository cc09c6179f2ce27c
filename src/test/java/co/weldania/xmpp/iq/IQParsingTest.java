/*
 * Feeds hand-written XML to the app's IQ providers and handlers, and checks the parsed objects and
 * events. The user-list, tag-list and work-report providers are shown keeping good entries,
 * defaulting or dropping bad ones, and ordering the results. The user-list request's serialized
 * form is compared exactly. Match answers go through MatchIQRequestHandler onto the app's event
 * source. A call error without a reason is parsed inside a full message stanza.
 */
package co.weldania.xmpp.iq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.activity.n_2;
import app.model.MatchResult;
import app.model.PaidUser;
import app.model.TagItem;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.types.WorkReport;
import co.weldania.xmpp.handlers.XMPPNetworkAdapter;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.iq.BaseRtcMsgParser;
import core.Network;
import events.Event;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IQParsingTest {

    @Test
    public void userListKeepsJidsWithAttributesAndDropsEmptyItems() throws Exception {
        // Three items are parsed: the first has all its attributes, the second has a non-numeric
        // gems value, and the third is empty.
        UserIQ iq = new UserIQProvider().parse(PacketParserUtils.getParserFor(
                "<user-list xmlns='vshow:user-list'><item timestamp='60' gems='7' vip='1'>a@localhost</item>"
                        + "<item gems='x'>b@localhost</item><item></item></user-list>"));
        List<PaidUser> users = iq.getUserResultInfos();
        // The empty third item is dropped, leaving two users.
        assertEquals(2, users.size());
        assertEquals("a@localhost", users.get(0).label);
        // The timestamp of 60 becomes the duration, gems 7 becomes the count, and vip 1 makes the
        // user enabled.
        assertEquals(60L, users.get(0).duration);
        assertEquals(7, users.get(0).count);
        assertTrue(users.get(0).enabled);
        assertEquals("b@localhost", users.get(1).label);
        // gems 'x' is not a number, so the count falls back to 0; with no vip attribute, the user
        // is not enabled.
        assertEquals(0, users.get(1).count);
        assertFalse(users.get(1).enabled);

        // The serialized request puts the action and ip as attributes, with one item for each jid,
        // in the given order.
        String request = new UserIQ(UserIQ.UserActionType.UserStatus, Arrays.asList("a@localhost", "b@localhost"), "1.2.3.4")
                .getChildElementXML().toString();
        assertEquals("<user-list xmlns='vshow:user-list' action='UserStatus' ip='1.2.3.4'>"
                + "<item>a@localhost</item><item>b@localhost</item></user-list>", request);
    }

    @Test
    public void aMatchAnswerBecomesOneMatchResultEvent() throws Exception {
        // DaoCore and the network adapter are set up because the handler builds its events through
        // the app's core.
        DaoCore.init(RuntimeEnvironment.getApplication());
        Network.shared.adapter = new XMPPNetworkAdapter();
        List<Event> events = new ArrayList<>();
        // Subscribes before either answer is handled, so both events are collected.
        n_2.D().source().subscribe(events::add);
        MatchIQRequestHandler handler = new MatchIQRequestHandler();
        // A full answer, with a jid, caller, callee and rtc, becomes a success of type anchor
        // whose user is b@localhost.
        handler.handleIQRequest(new MatchIQProvider().parse(PacketParserUtils.getParserFor(
                "<query xmlns='vshow:match' mid='m1' jid='b@localhost' caller='a@localhost' callee='b@localhost' action='a1' rtc='13'/>")));
        // An answer with only a mid and an action becomes unMatched.
        handler.handleIQRequest(new MatchIQProvider().parse(PacketParserUtils.getParserFor("<query xmlns='vshow:match' mid='m2' action='a2'/>")));

        // Each answer yields exactly one event.
        assertEquals(2, events.size());
        MatchResult matched = (MatchResult) events.get(0).payload;
        assertEquals(MatchResult.MatchStatus.success, matched.status);
        assertEquals(MatchResult.MatchType.anchor, matched.type);
        assertEquals("m1", matched.mid);
        assertEquals("b@localhost", events.get(0).user.getEntityID());
        MatchResult unmatched = (MatchResult) events.get(1).payload;
        assertEquals(MatchResult.MatchStatus.unMatched, unmatched.status);
        assertEquals("a2", unmatched.action);
        // The unmatched result carries no mid, even though the element had m2.
        assertNull(unmatched.mid);
    }

    @Test
    public void tagListCollectsNestedTags() throws Exception {
        // The tags sit two levels down, in response and then tags, and are still collected.
        TagIQ iq = new TagIQProvider().parse(PacketParserUtils.getParserFor(
                "<query xmlns='vchat:taglist'><response><tags><tag id='t1' name='Sweet' price='20' iconUrl='u1'/>"
                        + "<tag id='t2' name='Fun' price='0'/></tags></response></query>"));
        assertEquals("vchat:taglist", iq.getChildElementNamespace());
        List<TagItem> tags = iq.getTags();
        assertEquals(2, tags.size());
        // The tag's id lands in name, its name in subtitle, its price in value, and its iconUrl in
        // link.
        assertEquals("t1", tags.get(0).name);
        assertEquals("Sweet", tags.get(0).subtitle);
        assertEquals(20, tags.get(0).value);
        assertEquals("u1", tags.get(0).link);
        // A tag without iconUrl gets a null link.
        assertNull(tags.get(1).link);
    }

    @Test
    public void workReportsAreReadPerPeriodSkippingBadItemsAndSorted() throws Exception {
        // The monthly block has one items entry. The daily block has three: timestamp 1 with
        // lines, the non-numeric 'bad', and an empty timestamp 2.
        WorkReportIQ iq = new WorkReportIQProvider().parse(PacketParserUtils.getParserFor(
                "<work-report xmlns='vshow:work-report'>"
                        + "<monthly><items timestamp='100'><item name='calls' value='9'/></items></monthly>"
                        + "<daily><items timestamp='1'><item name='calls' value='1'/><group name='gifts' value='2'>"
                        + "<item name='rose' value='3'/></group></items>"
                        + "<items timestamp='bad'><item name='x' value='y'/></items>"
                        + "<items timestamp='2'/></daily></work-report>"));
        List<WorkReport> reports = iq.getWorkReportList();
        // The items with timestamp 'bad' are skipped, leaving three reports.
        assertEquals(3, reports.size());
        // Daily reports come before monthly ones, and within daily the timestamps run from 2 down
        // to 1.
        assertEquals(WorkReport.Period.daily, reports.get(0).a);
        assertEquals(2L, reports.get(0).b);
        assertEquals(1L, reports.get(1).b);
        assertEquals(WorkReport.Period.monthly, reports.get(2).a);
        List<WorkReport.reportItem> lines = reports.get(1).c;
        // The timestamp-1 report has five entries: calls, an entry with no name, the group gifts,
        // its item rose, and another entry with no name.
        assertEquals(5, lines.size());
        assertEquals("calls", lines.get(0).a);
        assertNull(lines.get(1).a);
        assertEquals("gifts", lines.get(2).a);
        assertEquals("rose", lines.get(3).a);
        assertNull(lines.get(4).a);
    }

    @Test
    public void aCallErrorWithoutReasonLeavesTheRestOfTheMessage() throws Exception {
        // Registers the vhub parser so that the extension inside the message is parsed by the
        // app's own code.
        ProviderManager.addExtensionProvider(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE, new BaseRtcMsgParser());
        Message message = PacketParserUtils.parseStanza("<message xmlns='jabber:client' from='video.localhost' to='b@localhost'>"
                + "<vhub xmlns='vshow:vhub' action='CallError' sid='s1'/><body>ended</body></message>");
        // The vhub element has no reason, yet parsing still completes and the body is read.
        assertEquals("ended", message.getBody());
    }
}
