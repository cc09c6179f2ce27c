/*
 * Keeps a copy of the server's block list in a concurrent set. Each Authenticated event triggers a
 * fetch on the io scheduler. blockUser and unblockUser change the server's list and then the copy,
 * and listeners on the BlockingCommandManager apply the server's pushes. fetch, change and manager
 * share this object's lock, while isBlocked reads the set without it.
 */
package co.weldania.xmpp.handlers;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.blocking.BlockingCommandManager;
import org.jivesoftware.smackx.blocking.element.BlockListIQ;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import android.util.Log;

import androidx.activity.n_2;
import app.chat.api.BlockService;
import app.chat.api.EventSource;
import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;
import events.EventType;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The block list over XMPP (XEP-0191, the blocking command): the blocked jids are kept here from
 * the list fetched at each sign-in, each block and unblock, and the server's pushes, so that
 * isBlocked answers at once; the listed users are loaded as the core handler loads users.
 */
public class XMPPBlockingHandler implements BlockService {

    /**
     * Holds jid.toString() forms, so isBlocked matches an entity ID only when it is written the
     * same way, such as a bare jid.
     */
    private final Set<String> blocked = ConcurrentHashMap.newKeySet();
    /**
     * The connection whose manager already has this handler's listeners; it is compared by
     * identity, so each new connection made by login gets them once.
     */
    private XMPPConnection watched;

    public XMPPBlockingHandler(EventSource events) {
        events.source().filter(event -> event.type == EventType.Authenticated).observeOn(Schedulers.io())
                .subscribe(event -> {
                    try {
                        // The catch keeps the subscription alive: an exception thrown from onNext
                        // would end it and go to RxJava's error handler.
                        fetch();
                    } catch (Exception e) {
                        Log.w("XMPPBlockingHandler", "no block list", e);
                    }
                });
    }

    @Override
    public boolean isBlocked(String entityID) {
        return blocked.contains(entityID);
    }

    @Override
    public Observable<List<User>> getBlockList() {
        return Observable.fromCallable(() -> {
            List<User> users = new ArrayList<>();
            for (Jid jid : fetch()) {
                users.add(n_2.w().loadUserFromJid(jid.toString()));
            }
            return users;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable blockUser(String entityID) {
        return Completable.fromAction(() -> change(entityID, true)).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable unblockUser(String entityID) {
        return Completable.fromAction(() -> change(entityID, false)).subscribeOn(Schedulers.io());
    }

    /** One at a time with a fetch, so that a list fetched before a change does not undo it. */
    private synchronized void change(String entityID, boolean block) throws Exception {
        // JidCreate.from throws for a malformed entity ID before the server is asked; the set
        // changes only after the server accepted the change.
        List<Jid> jids = Collections.singletonList(JidCreate.from(entityID));
        if (block) {
            manager().blockContacts(jids);
            blocked.add(entityID);
        } else {
            manager().unblockContacts(jids);
            blocked.remove(entityID);
        }
    }

    private synchronized List<Jid> fetch() throws Exception {
        // asked each time: the manager's own copy follows the server's pushes only
        manager();
        BlockListIQ answer = XMPPManager.shared().getConnection().sendIqRequestAndWaitForResponse(new BlockListIQ());
        List<Jid> jids = answer.getBlockedJidsCopy();
        // Cleared and refilled under the lock, so the set matches the server's answer and no
        // change can land between the two steps.
        blocked.clear();
        for (Jid jid : jids) {
            blocked.add(jid.toString());
        }
        return jids;
    }

    /** The blocking command of the current connection, whose pushes update the kept list. */
    private synchronized BlockingCommandManager manager() {
        XMPPConnection connection = XMPPManager.shared().getConnection();
        BlockingCommandManager manager = BlockingCommandManager.getInstanceFor(connection);
        if (connection != watched) {
            watched = connection;
            manager.addJidsBlockedListener(jids -> jids.forEach(jid -> blocked.add(jid.toString())));
            manager.addJidsUnblockedListener(jids -> jids.forEach(jid -> blocked.remove(jid.toString())));
            manager.addAllJidsUnblockedListener(blocked::clear);
        }
        return manager;
    }
}
