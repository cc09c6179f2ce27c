/*
 * Sets up the singletons the greeting relies on: the preferences context, a DaoCore database named
 * "greet" and the network adapter. It then creates a thread entity and collects events from
 * n_2.D().source() before running GreetMessageCreator as an Observable's subscribe callback. The
 * single emitted EventWrapper carries the message, which is checked for text, status and
 * membership in the thread.
 */
package app.greet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.activity.n_2;
import app.model.EventWrapper;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.xmpp.handlers.XMPPNetworkAdapter;
import core.Network;
import events.Event;
import io.reactivex.Observable;
import prefs.AppPreferences;

/** Say hi: the greeting is stored in the anchor's thread, announced, and ends up sent (status 2). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GreetMessageCreatorTest {

    @Test
    public void theGreetingIsStoredInTheThreadAndMarkedSent() {
        // AppPreferences reaches its context through a weak reference, so the application is set
        // there first.
        AppPreferences.instance.contextRef = new WeakReference<>(RuntimeEnvironment.getApplication());
        DaoCore.init(RuntimeEnvironment.getApplication(), "greet");
        Network.shared.adapter = new XMPPNetworkAdapter();
        Thread thread = DaoCore.getEntityForClass(Thread.class);
        DaoCore.createEntity(thread);
        thread.setEntityID("anchor@localhost");
        thread.setCreationDate(new Date(1000));
        List<Event> events = new ArrayList<>();
        // Subscribing before the creator runs lets both events be captured as they happen.
        n_2.D().source().subscribe(events::add);

        // blockingSingle fails unless the creator emits exactly one item, so a missing or repeated
        // emission shows up here.
        EventWrapper sent = Observable.create(new GreetMessageCreator(thread, "Hi there")).blockingSingle();

        Message message = sent.message;
        assertEquals("Hi there", message.getTextString());
        assertEquals(2, message.getStatusOrNull().intValue());
        assertTrue(thread.getMessages().contains(message));
        // Two events arrive, and the first carries the very thread the message was stored in.
        assertEquals(2, events.size());
        assertSame(thread, events.get(0).thread);
    }
}
