/*
 * Each step calls ChatPaywall.checkMessage with a price of 20 against an account built in memory.
 * The balances go from one free message, to exactly 20 coins, to 19 coins. The API servers start
 * once for the class, and every test ends signed out so no balance carries into other tests.
 */
package ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.SessionManager;
import start.TestScreens;

/** A priced chat message goes out on a free message or enough coins; without either the recharge opens instead. */
@RunWith(RobolectricTestRunner.class)
public class ChatPaywallTest {

    private static void account(int freeMessages, long coins) {
        VCProto.AccountInfo account = new VCProto.AccountInfo();
        account.userAccount = new VCProto.UserAccount();
        account.userAccount.freeMsgsBalance = freeMessages;
        account.userAccount.gemsBalance = coins;
        // Clearing first makes each call start from no saved account, whatever saveAccountInfo
        // does with one already present.
        SessionManager.getInstance().saveAccountInfo(null);
        SessionManager.getInstance().saveAccountInfo(account);
    }

    @BeforeClass
    public static void startServers() throws Exception {
        TestScreens.servers(); // the recharge screen asks the API server for its offers
    }

    @After
    public void signOut() {
        SessionManager.getInstance().saveAccountInfo(null);
    }

    @Test
    public void aFreeMessageOrEnoughCoinsSendElseTheRechargeOpens() {
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        account(1, 0);
        assertTrue(ChatPaywall.checkMessage(20, chat, "chatroom_send_text", "chatroom"));
        account(0, 20);
        assertTrue(ChatPaywall.checkMessage(20, chat, "chatroom_send_text", "chatroom"));
        account(0, 19);
        // There is no free message and 19 is one short of 20, so the send is refused and the
        // recharge screen is queued instead.
        assertFalse(ChatPaywall.checkMessage(20, chat, "chatroom_send_text", "chatroom"));
        // The recharge screen is added through a fragment transaction, and it can be found by its
        // tag only after pending transactions run.
        chat.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("chat_recharge"));
    }
}
