/*
 * Mutable per-user record that joins a User with an optional AnchorStatus source, a list position,
 * sent and failed counts, a timestamp and charm points.
 */
package chat.user;

import app.model.AnchorStatus;

import co.weldania.core.dao.User;

public final class ChatUserState {
    public final AnchorStatus source;
    /**
     * Starts at -1 until a position is assigned.
     */
    public int position = -1;
    public String entityId;
    public final User user;
    public int sentCount;
    public int failCount;
    public long timestamp;
    /** The anchor's charm points, as the greet list shows them. */
    public long charms;

    public ChatUserState(User user) {
        this.source = null;
        this.user = user;
        if (this.user != null) {
            // The entity id stays null when the user is null.
            this.entityId = this.user.getEntityID();
        }
    }

    public ChatUserState(AnchorStatus source, User user, String entityId) {
        this.source = source;
        this.user = user;
        this.entityId = entityId;
    }
}
