/*
 * Holds one static greenDAO session that every method here uses, so init must run first, and each
 * later init swaps in the session for the named database. Entities go in through createEntity or
 * updateEntity and come back by one property through fetchEntityWithProperty.
 */
package co.weldania.core.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * The chat store: opens the greenDAO database (one per account) and creates, updates and fetches
 * its entities.
 */
public class DaoCore {

    public static DaoSession daoSession;
    private static Context context;

    /** Opens the shared database, used until an account's own is opened. */
    public static void init(Context ctx) {
        // Same as init(ctx, "chat"), so the database file is "chat-database".
        init(ctx, "chat");
    }

    /** Opens the database of the account named dbName. */
    public static void init(Context ctx, String dbName) {
        // The application context is kept when there is one, so the helper doesn't hold a
        // shorter-lived context.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName + "-database");
        // Replaces the session; entities loaded earlier stay attached to the old one.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static <T> T getEntityForClass(Class<T> c) {
        try {
            // Needs an accessible no-argument constructor; any reflection failure is rethrown
            // wrapped in IllegalArgumentException.
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> T createEntity(T entity) {
        // An entity whose key already exists replaces that row instead of adding a duplicate.
        daoSession.insertOrReplace(entity);
        return entity;
    }

    public static <T> T updateEntity(T entity) {
        daoSession.update(entity);
        return entity;
    }

    @SuppressWarnings("unchecked")
    public static <T> T fetchEntityWithProperty(Class<T> c, Property property, Object value) {
        // Returns the first row whose property equals value, or null when none does.
        List<T> list = ((AbstractDao<T, ?>) daoSession.getDao(c)).queryBuilder().where(property.eq(value)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Marks every message of the thread read. */
    public static void markThreadAsRead(Thread thread) {
        for (Message message : thread.getMessages()) {
            // A null isRead counts as unread; messages already read are not written again.
            if (message.getIsRead() == null || !message.getIsRead()) {
                message.setIsRead(true);
                daoSession.getMessageDao().update(message);
            }
        }
    }
}
