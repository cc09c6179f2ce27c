/*
 * Sorts four conversation rows with a ThreadComparator that is given the service account's jid,
 * then checks the order by joining the jids. The rows cover the service account, two rows with
 * different last-message times, and a row with no last message.
 */
package chat.thread;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.message.MessageInfo;
import co.weldania.core.dao.Message;
import conversation.ConversationModel;
import datetime.MillisDate;

/** The conversation list's order: the service account's row first, then the newest last message first, a row without one last. */
@RunWith(RobolectricTestRunner.class)
public class ConversationOrderTest {

    /**
     * Builds a row whose last message carries the given time. When the time is null, presence
     * stays null, which makes it the row without a last message.
     */
    private static ConversationModel row(String jid, Long time) {
        ConversationModel row = new ConversationModel();
        row.jid = jid;
        if (time != null) {
            row.presence = new MessageInfo();
            row.presence.cachedMessage = new Message();
            row.presence.cachedMessage.setDate(new MillisDate(time));
        }
        return row;
    }

    @Test
    public void theServiceAccountComesFirstThenTheNewestLastMessage() {
        List<ConversationModel> rows = new ArrayList<>(Arrays.asList(
                row("a", 1_000L), row("none", null), row("service", 10L), row("c", 3_000L)));
        rows.sort(new ThreadComparator("service"));
        assertEquals("service c a none", rows.stream().map(row -> row.jid).collect(Collectors.joining(" ")));
    }
}
