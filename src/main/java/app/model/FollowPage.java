/*
 * Mutable state of a paged list of conversation entries: the selected index, the loaded entries, a
 * loading flag, and the paging markers last and hasMore. The instance initializer starts every
 * page with no selection (-1), an empty list and loading false, before the empty constructor runs.
 */
package app.model;

import co.weldania.core.dao.User;

import java.util.ArrayList;
import java.util.List;

public final class FollowPage {
    public int selectedIndex;
    public List<ConversationEntry> entries;
    public boolean loading;
    /** The follow list page: where the next page starts and whether there is one. */
    public int last;
    public boolean hasMore;

    public static final class ConversationEntry {
        public final String id;
        public final boolean pinned;
        public User user;
        public int position;
        public long timestamp;

        /**
         * Stores the given jid as id. timestamp starts at -1, and user and position stay unset
         * until assigned.
         */
        public ConversationEntry(String jid, boolean pinned) {
            this.id = jid;
            this.pinned = pinned;
            timestamp = -1;
        }
    }

    {
        selectedIndex = -1;
        entries = new ArrayList<>();
        loading = false;
    }

    public FollowPage() {
    }
}
