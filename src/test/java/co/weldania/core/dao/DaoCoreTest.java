/*
 * Round-trips messages through DaoCore's database. setUp builds a thread with peer and me; peer is
 * added twice. Each test then stores messages and clears the session's cache, so every value
 * checked is read back from storage rather than from the objects still held in memory.
 */
package co.weldania.core.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

import datetime.MillisDate;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoCoreTest {

    private Thread thread;
    private User me;
    private User peer;

    @Before
    public void setUp() {
        // Inits DaoCore for account "1001" before any entity is made, since everything below goes
        // through its daoSession.
        DaoCore.init(RuntimeEnvironment.getApplication(), "1001");
        me = new User(null, "1001@localhost", null);
        peer = new User(null, "1002@localhost", null);
        peer.setName("Peer");
        peer.setGender(2);
        // The entity is created first, then its values are set.
        thread = DaoCore.getEntityForClass(Thread.class);
        DaoCore.createEntity(thread);
        thread.setEntityID("1002@localhost");
        thread.setType(2);
        thread.setCreationDate(new Date(5000));
        thread.addUsers(peer, me);
        // peer is added a second time on purpose: the loaded thread still holds two users, so a
        // repeated user is not added again.
        thread.addUsers(peer);
    }

    @Test
    public void storedMessageComesBackWithItsValuesSenderAndThread() {
        Message message = DaoCore.getEntityForClass(Message.class);
        DaoCore.createEntity(message);
        message.setEntityID("stanza-1");
        message.setTextString("hello");
        message.setDate(new MillisDate(1234L));
        message.setType(13);
        message.setValueForKey(20, "gift-price");
        message.setValueForKey(true, "gift-vip");
        message.setSender(peer);
        // update() writes the values and sender set above; the thread link comes from addMessage
        // on the next line.
        message.update();
        thread.addMessage(message);

        // Clearing the session's cache means the fetch below builds new objects from the stored
        // rows, so every assertion checks what was persisted.
        DaoCore.daoSession.clear();
        Message loaded = DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, "stanza-1");
        assertEquals("hello", loaded.getTextString());
        // The field a of the date holds its millisecond value, which is 1234 here.
        assertEquals(1234L, loaded.getDate().a);
        assertEquals(13, loaded.getType().intValue());
        assertEquals(20, loaded.valueForKey("gift-price"));
        assertEquals(Boolean.TRUE, loaded.valueForKey("gift-vip"));
        assertEquals("Peer", loaded.getSender().getName());
        // Gender 2, set in setUp, reads back as "female".
        assertEquals("female", loaded.getSender().getGenderStr());
        Thread loadedThread = loaded.getThread();
        assertEquals("1002@localhost", loadedThread.getEntityID());
        assertEquals(2, loadedThread.getType().intValue());
        assertEquals(2, loadedThread.getUsers().size());
        assertTrue(loadedThread.containsMessageWithID("stanza-1"));
        assertFalse(loadedThread.containsMessageWithID("stanza-2"));
    }

    @Test
    public void markThreadAsReadMarksEveryMessage() {
        for (String id : new String[]{"a", "b"}) {
            // These messages are made with new and never passed to createEntity, yet the count of
            // 2 after the clear shows that addMessage stored them.
            Message message = new Message();
            message.setEntityID(id);
            message.setIsRead(false);
            thread.addMessage(message);
        }
        DaoCore.markThreadAsRead(thread);

        DaoCore.daoSession.clear();
        for (Message message : DaoCore.daoSession.getMessageDao().loadAll()) {
            assertTrue(message.getIsRead());
        }
        assertEquals(2, DaoCore.daoSession.getMessageDao().count());
    }
}
