/*
 * A mutable row model for the call history. It exposes its jid for online-status lookups and takes
 * the resulting status back through the same interface.
 */
package history;

import app.status.OnlineStatusTarget;
import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;

/**
 * One row of the video-call history: the call record, the anchor called, and what the row shows
 * beside them (unread dot, highlight, call count, online status).
 */
public class ProfileItem implements OnlineStatusTarget {

    public VideoHistoryInfo record;
    public User anchor;
    public boolean showUnread;
    public boolean highlighted;
    /** Calls with this anchor; a negative count is not shown. */
    public long count = -1;
    /** 0 offline, 1 online, 2 busy, anything else unknown. */
    public int onlineStatus = -1;

    public ProfileItem(VideoHistoryInfo record, User anchor) {
        this.record = record;
        this.anchor = anchor;
    }

    @Override
    public String getJid() {
        // Taken from the record, so record must be non-null when a status request reads it.
        return record.getJId();
    }

    @Override
    public void setOnlineStatus(int onlineStatus) {
        // Stored as given, with no range check.
        this.onlineStatus = onlineStatus;
    }
}
