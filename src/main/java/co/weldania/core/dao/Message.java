/*
 * Holds one MESSAGE row: plain fields for the columns, lazy to-one links to its sender and thread,
 * and a JSON string that stores the message's own values by key. valueForKey and setValueForKey
 * parse jsonValue on every call, and getText and setTextString are those calls under "text". The
 * sender and thread resolve through the DaoSession given by __setDaoSession, and update writes
 * through the MessageDao taken from it. Setters only change the object, so nothing is stored until
 * update or a DAO call runs.
 */
package co.weldania.core.dao;

import org.greenrobot.greendao.DaoException;
import org.json.JSONException;
import org.json.JSONObject;

import datetime.MillisDate;

/**
 * Entity mapped to table "MESSAGE": one chat message of a thread. The message's own values (text,
 * urls, gift data...) are kept by key as a JSON object in JSON_VALUE; TYPE says what it carries.
 */
public class Message {

    /**
     * Row key; null until the row is inserted, which is how Thread.addMessage decides between
     * insert and update.
     */
    private Long id;
    private String entityID;
    /**
     * Kept as a Long and wrapped into a MillisDate only when getDate is called.
     */
    private Long date;
    private Boolean isRead;
    private Integer type;
    private Integer status;
    private Integer delivered;
    private Integer categoryID;
    private String jsonValue;
    private String resourcesPath;
    private String thumbnailResourcesPath;
    private String translateText_sns;
    private Boolean isPlayed_sns;
    private Boolean needPay;
    private Long senderId;
    private Long threadId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MessageDao myDao;

    private User sender;
    /**
     * The senderId that the cached sender was loaded for; when it differs from senderId, the next
     * getSender loads again.
     */
    private transient Long sender__resolvedKey;

    private Thread thread;
    /**
     * The threadId that the cached thread was loaded for, compared the same way by getThread.
     */
    private transient Long thread__resolvedKey;

    public Message() {
    }

    public Message(Long id, String entityID, Long date, Boolean isRead, Integer type, Integer status, Integer delivered,
                   Integer categoryID, String jsonValue, String resourcesPath, String thumbnailResourcesPath,
                   String translateText_sns, Boolean isPlayed_sns, Boolean needPay, Long senderId, Long threadId) {
        this.id = id;
        this.entityID = entityID;
        this.date = date;
        this.isRead = isRead;
        this.type = type;
        this.status = status;
        this.delivered = delivered;
        this.categoryID = categoryID;
        this.jsonValue = jsonValue;
        this.resourcesPath = resourcesPath;
        this.thumbnailResourcesPath = thumbnailResourcesPath;
        this.translateText_sns = translateText_sns;
        this.isPlayed_sns = isPlayed_sns;
        this.needPay = needPay;
        this.senderId = senderId;
        this.threadId = threadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which update throws.
        myDao = daoSession != null ? daoSession.getMessageDao() : null;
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
    }

    public MillisDate getDate() {
        // A null date stays null instead of becoming a MillisDate.
        return date == null ? null : new MillisDate(date);
    }

    public void setDate(MillisDate date) {
        // Passing null clears the stored date.
        this.date = date == null ? null : date.a;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Boxed, so a message with no status gives null rather than a default.
     */
    public Integer getStatusOrNull() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public Integer getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }

    public String getJsonValue() {
        return jsonValue;
    }

    public void setJsonValue(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public String getResourcesPath() {
        return resourcesPath;
    }

    public void setResourcesPath(String resourcesPath) {
        this.resourcesPath = resourcesPath;
    }

    public String getThumbnailResourcesPath() {
        return thumbnailResourcesPath;
    }

    public void setThumbnailResourcesPath(String thumbnailResourcesPath) {
        this.thumbnailResourcesPath = thumbnailResourcesPath;
    }

    public String getTranslateText_sns() {
        return translateText_sns;
    }

    public void setTranslateText_sns(String translateText_sns) {
        this.translateText_sns = translateText_sns;
    }

    public boolean wasPlayed_sns() {
        // Null is read as not played.
        return isPlayed_sns != null && isPlayed_sns;
    }

    public void setIsPlayed_sns(Boolean isPlayed_sns) {
        this.isPlayed_sns = isPlayed_sns;
    }

    public boolean isNeedPay() {
        // Null is read as false.
        return needPay != null && needPay;
    }

    public void setNeedPay(Boolean needPay) {
        this.needPay = needPay;
    }

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    /** The value stored under key, as it was set (String, Boolean, Integer...), or null. */
    public Object valueForKey(String key) {
        // With no values stored yet, every key reads as null.
        if (jsonValue == null) {
            return null;
        }
        try {
            // Parsed anew on each call. A missing key gives null from opt, and JSONObject.NULL
            // (written for a null value) is turned back into null, so a key set to null and an
            // absent key look the same.
            Object value = new JSONObject(jsonValue).opt(key);
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            // Malformed JSON is printed and read as null for every key.
            e.printStackTrace();
            return null;
        }
    }

    public void setValueForKey(Object value, String key) {
        try {
            // The whole object is reparsed, changed and written back, so other keys are kept; for
            // example, with {"text":"hi"}, setValueForKey(1, "gift") leaves both keys.
            JSONObject json = jsonValue == null ? new JSONObject() : new JSONObject(jsonValue);
            // A null value is stored as JSONObject.NULL so the key stays present.
            json.put(key, value == null ? JSONObject.NULL : value);
            jsonValue = json.toString();
        } catch (JSONException e) {
            // On a parse or put failure, jsonValue is left as it was.
            e.printStackTrace();
        }
    }

    /** The message text is its value under "text". */
    public String getText() {
        Object text = valueForKey("text");
        // toString means a non-string value under "text" comes back in string form, for example 5
        // as "5".
        return text == null ? null : text.toString();
    }

    public String getTextString() {
        return getText();
    }

    public void setTextString(String text) {
        setValueForKey(text, "text");
    }

    /** To-one relationship, resolved on first access. */
    public User getSender() {
        Long __key = this.senderId;
        // Loads when nothing was resolved yet or senderId changed since; otherwise the cached
        // sender is returned without touching the session.
        if (sender__resolvedKey == null || !sender__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Reached only when a load is needed, so a detached message whose sender was set
                // through setSender still returns it.
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User senderNew = targetDao.load(__key);
            // The load happens outside the lock; the lock only keeps the sender and its resolved
            // key updated together.
            synchronized (this) {
                sender = senderNew;
                sender__resolvedKey = __key;
            }
        }
        return sender;
    }

    public void setSender(User sender) {
        synchronized (this) {
            this.sender = sender;
            senderId = sender == null ? null : sender.getId();
            // Setting the resolved key to the new id marks the sender as current, so getSender
            // returns it without a load.
            sender__resolvedKey = senderId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Thread getThread() {
        Long __key = this.threadId;
        // Same caching as getSender: a load happens only when threadId changed or nothing was
        // resolved yet.
        if (thread__resolvedKey == null || !thread__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ThreadDao targetDao = daoSession.getThreadDao();
            Thread threadNew = targetDao.load(__key);
            synchronized (this) {
                thread = threadNew;
                thread__resolvedKey = __key;
            }
        }
        return thread;
    }

    public void setThread(Thread thread) {
        synchronized (this) {
            this.thread = thread;
            threadId = thread == null ? null : thread.getId();
            // Marks the given thread as resolved for threadId; Thread.addMessage calls this to set
            // threadId before storing the message.
            thread__resolvedKey = threadId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Only a message given a session through __setDaoSession can write itself.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
