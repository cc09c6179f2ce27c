/*
 * Holds one THREAD row, with its messages and users loaded lazily through the DaoSession set by
 * __setDaoSession. Unlike Message, each setter writes the row at once when the thread is attached
 * and has an id. addMessage and addUsers store the related rows and then clear the cached list, so
 * the next getMessages or getUsers reads the database again.
 */
package co.weldania.core.dao;

import org.greenrobot.greendao.DaoException;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Entity mapped to table "THREAD": a conversation (ENTITY_ID is the other party's jid). Its users
 * are joined through USER_THREAD_LINK, its messages point at it by THREAD_ID. TYPE: 2 private,
 * 8 help service, 16 pay-help service.
 */
public class Thread {

    private Long id;
    private String entityID;
    private Integer type;
    private Date creationDate;
    private String creatorEntityId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ThreadDao myDao;

    /**
     * Cached result of the first getMessages; null means not loaded yet or reset.
     */
    private List<Message> messages;
    private List<User> users;

    public Thread() {
    }

    public Thread(Long id, String entityID, Integer type, Date creationDate, String creatorEntityId) {
        this.id = id;
        this.entityID = entityID;
        this.type = type;
        this.creationDate = creationDate;
        this.creatorEntityId = creatorEntityId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getThreadDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
        updateIfAttached();
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
        updateIfAttached();
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
        updateIfAttached();
    }

    public String getCreatorEntityId() {
        return creatorEntityId;
    }

    public void setCreatorEntityId(String creatorEntityId) {
        this.creatorEntityId = creatorEntityId;
        updateIfAttached();
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Message> getMessages() {
        if (messages == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries the messages whose THREAD_ID is this thread's id.
            List<Message> messagesNew = daoSession.getMessageDao()._queryThread_Messages(id);
            synchronized (this) {
                // Checked again under the lock: when two threads load at once, the first list
                // stored is kept, and both callers get that one.
                if (messages == null) {
                    messages = messagesNew;
                }
            }
        }
        return messages;
    }

    public synchronized void resetMessages() {
        messages = null;
    }

    /** To-many relationship through USER_THREAD_LINK, resolved on first access (and after reset). */
    public List<User> getUsers() {
        if (users == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<User> usersNew = daoSession.getUserDao()._queryThread_Users(id);
            synchronized (this) {
                if (users == null) {
                    users = usersNew;
                }
            }
        }
        return users;
    }

    public synchronized void resetUsers() {
        users = null;
    }

    /** Stores the message as one of this thread's. */
    public void addMessage(Message message) {
        // setThread puts this id into the message's threadId before the write, so the stored row
        // points here.
        message.setThread(this);
        // A null id means the message is new and is inserted; otherwise its row is updated.
        // daoSession is used directly, so the thread must be attached.
        if (message.getId() == null) {
            daoSession.getMessageDao().insert(message);
        } else {
            daoSession.getMessageDao().update(message);
        }
        // Drops the cached list so the next getMessages includes this message.
        resetMessages();
    }

    public void addUsers(User... users) {
        addUsers(Arrays.asList(users));
    }

    /** Links each user (stored first if new) to this thread, once. */
    public void addUsers(List<User> newUsers) {
        for (User user : newUsers) {
            if (user.getId() == null) {
                // A new user is inserted first so it has an id for the link.
                daoSession.getUserDao().insert(user);
            }
            boolean linked = false;
            // Checks every member with no early exit, comparing ids with equals; after a reset,
            // getUsers loads from the database.
            for (User member : getUsers()) {
                linked |= member.getId().equals(user.getId());
            }
            if (!linked) {
                // Links user and thread by id and resets the cache, so a duplicate later in
                // newUsers sees the new link. For example, addUsers(u, u) with a new u inserts u
                // and one link, and the second pass finds u among the members.
                daoSession.getUserThreadLinkDao().insert(new UserThreadLink(null, user.getId(), id));
                resetUsers();
            }
        }
    }

    public boolean containsMessageWithID(String messageEntityID) {
        // A null id gives false without loading the messages.
        if (messageEntityID == null) {
            return false;
        }
        // Linear scan of the cached messages, which are loaded on first use.
        for (Message message : getMessages()) {
            if (messageEntityID.equals(message.getEntityID())) {
                return true;
            }
        }
        return false;
    }

    private void updateIfAttached() {
        // Writes only when the thread is attached and already stored; on a new thread, the setters
        // just change fields.
        if (myDao != null && id != null) {
            myDao.update(this);
        }
    }
}
