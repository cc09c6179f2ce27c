/*
 * Plain row object that pairs a user row id with a thread row id under its own row id; it has
 * getters and setters and no logic of its own.
 */
package co.weldania.core.dao;

/**
 * Entity mapped to table "USER_THREAD_LINK": joins a user to a thread.
 */
public class UserThreadLink {

    /**
     * All three fields are boxed, so each may be null; nothing here checks that a link names both
     * sides.
     */
    private Long id;
    private Long userId;
    private Long threadId;

    public UserThreadLink() {
    }

    public UserThreadLink(Long id, Long userId, Long threadId) {
        this.id = id;
        this.userId = userId;
        this.threadId = threadId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }
}
