/*
 * Checks the chat list rules on a MessageContentFragment built without an activity. fragment()
 * gives it an adapter and a RecyclerView, text() makes MessageInfo rows with only an id and a
 * date, and shape() turns a list into a string where '|' is a divider, 'F' the free tip and any
 * other row its id. One test feeds history through buildMessageList with and without a saved
 * account; the other appends rows and sends them through MessageSendObserver. signOut clears the
 * saved account so a free balance does not carry into the next test.
 */
package com.galtavik.happy.module.chat.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.SessionManager;
import app.chat.MessageContentFragment;
import app.chat.message.MessageItem;
import app.chat.message.SendStatus;
import app.chat.message3.ChatMessageAdapter;
import app.message.DateDividerMessage;
import app.message.FreeMessageTip;
import app.message.MessageInfo;
import co.weldania.core.dao.Message;
import datetime.MillisDate;
import io.reactivex.Observable;

/**
 * The rules the chat list keeps: date dividers (a gap of more than a minute), the free-message
 * tip on top for a non-VIP user with free messages left, and a message's send state, with a failed
 * message taken out (with its divider) to be sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListRulesTest {

    /**
     * A fixed base time in milliseconds; the tests use only the differences from it.
     */
    private static final long T0 = 1_700_000_000_000L;

    /**
     * Only entityId and the cached message's date are set, and the date is what the divider rule
     * compares.
     */
    private static MessageInfo text(String id, long time) {
        MessageInfo item = new MessageInfo();
        item.entityId = id;
        item.cachedMessage = new Message();
        item.cachedMessage.setDate(new MillisDate(time));
        return item;
    }

    private static MessageContentFragment fragment() {
        MessageContentFragment fragment = new MessageContentFragment();
        fragment.adapter = new ChatMessageAdapter(fragment, "anchor@localhost", "chatroom");
        // The RecyclerView is made from the Robolectric application context, because no activity
        // is created.
        fragment.recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        return fragment;
    }

    private static String shape(List<?> items) {
        StringBuilder b = new StringBuilder();
        for (Object o : items) {
            // Any row that is neither a divider nor the tip is cast to MessageItem, so any other
            // type would throw ClassCastException.
            b.append(o instanceof DateDividerMessage ? "|" : o instanceof FreeMessageTip ? "F"
                    : ((MessageItem) o).entityId);
        }
        return b.toString();
    }

    @After
    public void signOut() {
        SessionManager.getInstance().saveAccountInfo(null);
    }

    @Test
    public void historyGetsADividerBeforeEachGapOfMoreThanAMinuteAndTheFreeTipOnTop() {
        // Gaps are a to b 50 s, b to c 120 s, and c to d minus 40 s, since d's time is before c's.
        // Only b to c is over a minute, so dividers come first and before c, giving |ab|cd, with
        // the rows kept in the given order.
        List<MessageItem> history = Arrays.asList(text("a", T0), text("b", T0 + 50_000),
                text("c", T0 + 170_000), text("d", T0 + 130_000));
        assertEquals("|ab|cd", shape(MiAbsMessageFragment.buildMessageList(fragment(), history)));

        VCProto.AccountInfo account = new VCProto.AccountInfo();
        account.userAccount = new VCProto.UserAccount();
        account.userAccount.freeMsgsBalance = 2;
        // Two free messages left and no VIP flag bring the tip, which goes before the first
        // divider.
        SessionManager.getInstance().saveAccountInfo(account);
        MessageContentFragment fragment = fragment();
        // storyId 3 is carried into the tip's index, as the assert on the first row shows.
        fragment.storyId = 3;
        ArrayList<MessageItem> list = MiAbsMessageFragment.buildMessageList(fragment, history);
        assertEquals("F|ab|cd", shape(list));
        assertEquals(3, ((FreeMessageTip) list.get(0)).index);

        // a VIP sends free anyway: no tip
        account.userAccount.isVip = true;
        // The account is cleared and then saved again with isVip set, so the next build reads the
        // VIP account.
        SessionManager.getInstance().saveAccountInfo(null);
        SessionManager.getInstance().saveAccountInfo(account);
        assertEquals("|ab|cd", shape(MiAbsMessageFragment.buildMessageList(fragment(), history)));
    }

    @Test
    public void aSentMessageIsAppendedThenMarkedAndAFailedOneIsTakenOutWithItsDivider() {
        MessageContentFragment fragment = fragment();
        // a to b is 200 s and c comes 30 s after b, yet only the divider before a appears; d at
        // 400 s is 170 s after c and gets one.
        fragment.appendMessage(text("a", T0));
        fragment.appendMessage(text("b", T0 + 200_000));
        fragment.appendMessage(text("c", T0 + 230_000));
        // from the third message on, a gap of more than a minute opens a new day line
        MessageInfo sending = text("d", T0 + 400_000);
        sending.status = SendStatus.Sending;
        // The inner observer works on this fragment: a single item followed by completion leaves
        // the row appended and marked SendSuccess.
        Observable.just(sending).subscribe(fragment.new MessageSendObserver());
        assertEquals("|abc|d", shape(fragment.adapter.items));
        assertEquals(SendStatus.SendSuccess, sending.status);

        MessageInfo failing = text("e", T0 + 600_000);
        // concat emits the message and then the error, so the observer first adds the row, 200 s
        // after d and so behind a new divider, and then marks it SendFailed.
        Observable.concat(Observable.just(failing), Observable.<MessageInfo>error(new IllegalStateException("offline")))
                .subscribe(fragment.new MessageSendObserver());
        assertEquals(SendStatus.SendFailed, failing.status);
        assertEquals("|abc|d|e", shape(fragment.adapter.items));

        // Retrying takes the failed row and the divider opened for it out of the list, which
        // returns the list to its shape before e; indexOf giving -1 shows the row itself is gone.
        fragment.onMessageRetry(failing);
        assertEquals("|abc|d", shape(fragment.adapter.items));
        assertTrue(fragment.adapter.indexOf(failing) == -1);
    }
}
