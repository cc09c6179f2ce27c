/*
 * Static lookups of stored users and threads by their EntityID; userFor also stores a new user on
 * first use. The get and find methods simply forward to these lookups.
 */
package core;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.ThreadDao;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserDao;

/**
 * The chat store's users and threads by jid (greenDAO keeps one object per stored row).
 */
public final class UserCache {

    /** The stored user of the jid, or null. */
    public static User cachedUser(String jid) {
        // A null jid returns null without querying the store.
        return jid == null ? null : DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, jid);
    }

    public static User getUser(String jid) {
        return cachedUser(jid);
    }

    public static User getCachedUser(String jid) {
        return cachedUser(jid);
    }

    /** The stored user of the jid, stored first when it is new. */
    public static synchronized User userFor(String jid) {
        User user = cachedUser(jid);
        if (user == null) {
            user = DaoCore.createEntity(new User(null, jid, null));
        }
        return user;
    }

    /** The thread with the peer (or service) of this jid, or null. */
    public static Thread threadFor(String entityID) {
        return entityID == null ? null : DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, entityID);
    }

    public static Thread findThread(String entityID) {
        return threadFor(entityID);
    }
}
