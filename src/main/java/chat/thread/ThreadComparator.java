/*
 * Raw comparator that casts both arguments to ConversationModel and delegates to
 * ErrorLogger.compare with the stored jid. Any other element type throws ClassCastException.
 */
package chat.thread;

import util.ErrorLogger;

import conversation.ConversationModel;

import java.util.Comparator;

public final class ThreadComparator implements Comparator {
    public final String jid;

    public ThreadComparator(String jid) {
        this.jid = jid;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ErrorLogger.compare((ConversationModel) o1, (ConversationModel) o2, this.jid);
    }
}
