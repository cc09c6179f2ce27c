package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.junit.Test;

import presenter.EntryData;

/**
 * The activity config from the server as the entry presenters read it: the home icon opens the
 * activity page under its title, the chat entry shows its icon and tip, and the tip is the text an
 * anchor's gift demand sends.
 */
public class EntryHostTest {

    private static VCProto.ActivityResponse response(String resultPage) {
        VCProto.ActivityResponse msg = new VCProto.ActivityResponse();
        msg.id = "spring";
        msg.mainEntryInfo = new VCProto.MainEntryInfo();
        msg.mainEntryInfo.entryIcon = "http://127.0.0.1/icon.png";
        msg.mainEntryInfo.entryImage = "http://127.0.0.1/image.png";
        msg.mainEntryInfo.activityPageUrl = "http://127.0.0.1/page";
        msg.mainEntryInfo.activityPageTitle = "Spring gifts";
        msg.mainEntryInfo.resultPageUrl = resultPage;
        msg.chatEntryInfo = new VCProto.ChatEntryInfo();
        msg.chatEntryInfo.entryIcon = "http://127.0.0.1/chat.png";
        msg.chatEntryInfo.entryTip = "Send me a rose";
        return msg;
    }

    @Test
    public void entriesReadAsThePresentersUseThem() {
        EntryHost host = new EntryHost(response(""));

        assertTrue(host.isValid());
        assertEquals(0, host.mode);
        EntryData.EntryInfo info = host.getInfo();
        assertEquals("http://127.0.0.1/icon.png", info.bannerUrl);
        assertEquals("http://127.0.0.1/page", info.bannerName);
        assertEquals("Spring gifts", info.bannerTag);
        assertEquals("http://127.0.0.1/image.png", info.pageUrl);
        assertEquals("Spring gifts", host.getAction().label);
        assertEquals("http://127.0.0.1/page", host.getAction().target);
        assertEquals("http://127.0.0.1/chat.png", host.getData().url);
        assertEquals("Send me a rose", host.getWebRtcSignalMessage().content);

        // a result page puts the entry in result mode
        assertEquals(1, new EntryHost(response("http://127.0.0.1/result")).mode);
    }

    @Test
    public void aResponseWithoutAChatEntryStillShowsItsMainEntry() {
        VCProto.ActivityResponse msg = response("");
        msg.chatEntryInfo = null;
        EntryHost host = new EntryHost(msg);

        assertTrue(host.isValid());
        assertFalse(host.hasChatEntry());
        assertEquals("Spring gifts", host.getAction().label);
    }
}
