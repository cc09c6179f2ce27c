package com.galtavik.happy.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static start.TestScreens.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.activity.n_2;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.module.mine.MiUserDetailActivity;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.SessionManager;
import app.binding.BindingViewHolder;
import app.chat.message2.MessageModule;
import app.conversation.list.BaseConversationFragment;
import app.databinding.ProfileCardBinding;
import chat.thread.DataProvider;
import co.weldania.xmpp.XMPPManager;
import core.UserCache;
import standin.api.ApiState;
import start.TestScreens;

/**
 * A chat opened as a user opens one: from the messages tab's conversation list (reached through
 * home's bottom bar), where an anchor's message made a row, and from the anchor's profile. A long
 * press on the row deletes the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenChatTest {

    private static ApiState server;
    private final String anchorJid = "anchor10001@" + ApiState.DOMAIN; // Alice
    private XMPPManager anchor;

    @BeforeClass
    public static void startServers() throws Exception {
        server = TestScreens.servers();
    }

    /** The conversation lists' thread observer is bound to the event bus of the MiApp that made it. */
    @Before
    public void newThreadObserver() {
        DataProvider.instance = null;
    }

    @After
    public void signOut() {
        if (anchor != null) anchor.logout();
        n_2.j().logout().blockingAwait();
        TestScreens.signOut();
        MessageModule.instance = null; // bound to this test's event bus (see ChatScreensTest)
        DataProvider.instance = null;
    }

    @Test
    public void aRowOfTheMessagesTabOpensItsChatAndALongPressDeletesIt() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class,
                TestScreens.signInAsVisitor("open-chat-device")).setup().get();
        // the anchor writes to the user from her own device
        server.chat.addUser(anchorJid, "anchor-password");
        anchor = new XMPPManager();
        anchor.login(anchorJid.substring(0, anchorJid.indexOf('@')), "anchor-password");
        anchor.getConnection().sendStanza(anchor.getConnection().getStanzaFactory().buildMessageStanza()
                .to(JidCreate.entityBareFrom(SessionManager.getCurrentJid())).ofType(Message.Type.chat).setBody("hello")
                .addExtension(StandardExtensionElement.builder("extras", "vshow:message")
                        .addElement("type", "0").addElement("msg_category", "4").build())
                .build());

        home.findViewById(R.id.menu_item_message).performClick();
        BaseConversationFragment list = ((MessagesFragment) home.viewPager.getCurrentFragment())
                .binding.viewPager.getConversationsFragment();
        View row = waitFor(() -> row(list));
        row.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(MiMessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(anchorJid, chat.getStringExtra("TARGET_JID"));

        row.performLongClick();
        list.deletePopup.getContentView().performClick();
        waitFor(() -> list.indexOfJid(anchorJid) == -1);
        assertNull(UserCache.threadFor(anchorJid));
    }

    @Test
    public void theChatButtonOfAnAnchorsProfileOpensHerChat() throws Exception {
        TestScreens.signInAsVisitor("profile-chat-device");
        MiUserDetailActivity profile = Robolectric.buildActivity(MiUserDetailActivity.class,
                new Intent().putExtra("jid", anchorJid).putExtra("source", "rank")).setup().get();
        View message = waitFor(() -> {
            View button = profile.findViewById(R.id.iv_message);
            return button != null && button.getVisibility() == View.VISIBLE ? button : null;
        });
        message.performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(MiMessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(anchorJid, chat.getStringExtra("TARGET_JID"));
    }

    /** The clickable frame of the anchor's row, once the list shows it. */
    private View row(BaseConversationFragment list) {
        int index = list.indexOfJid(anchorJid);
        if (index < 0) return null;
        RecyclerView recycler = list.binding.recyclerView;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(index);
        return holder == null ? null : ((ProfileCardBinding) ((BindingViewHolder) holder).binding).frame;
    }
}
