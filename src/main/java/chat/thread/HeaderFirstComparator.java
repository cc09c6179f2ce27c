/*
 * Sorts a mixed list so that HeaderItem objects come before conversations. Two non-header objects
 * are cast to ConversationModel and ordered by ErrorLogger.compare using the stored jid.
 */
package chat.thread;

import util.ErrorLogger;

import conversation.ConversationModel;
import shop.catalog.HeaderItem;

import java.util.Comparator;

public final class HeaderFirstComparator implements Comparator<Object> {
    public final String jid;

    public HeaderFirstComparator(final String jid) {
        this.jid = jid;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        return o1 instanceof HeaderItem ? -1 :
                o2 instanceof HeaderItem ? 1 :
                        ErrorLogger.compare((ConversationModel) o1, (ConversationModel) o2, this.jid);
    }
}
