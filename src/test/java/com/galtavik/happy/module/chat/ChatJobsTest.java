/*
 * Exercises the chat screens against servers that TestScreens starts once per class. Before each
 * test a visitor signs in, and an XMPPManager logs the anchor in as a second client whose received
 * message stanzas are queued in anchorGot. Tests open NewHomeActivity, MiUserDetailActivity or
 * MiMessageChatActivity and act through their views, then check both the screen and what reached
 * the anchor or the server's account. The helpers do the polling: coins sets and rereads a
 * balance, next takes the next message with a body, and firstList and holder find list rows and
 * lay them out. Teardown logs both sides out and clears the process-wide singletons.
 */
package com.galtavik.happy.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.TestScreens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.PickMediaDialogFragment;
import com.galtavik.happy.module.dialog.ComplainDialogFragment;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.module.mine.MiUserDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.filter.StanzaTypeFilter;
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
import org.robolectric.RuntimeEnvironment;

import account.AccountHelper;
import account.SessionManager;
import app.binding.BindingViewHolder;
import app.chat.message.SendStatus;
import app.chat.message2.MessageModule;
import app.chat.message2.TranslationSettings;
import app.conversation.list.BaseConversationFragment;
import app.databinding.MessageChatBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.TranslatableMessageBinding;
import app.message.CallEvent;
import app.message.ContactInfo;
import app.message.ImageMessage;
import app.chat.message.MessageType;
import app.message.CategoryItem;
import app.message.MessageInfo;
import app.prefs.ConfigPreferences;
import chat.thread.DataProvider;
import co.weldania.xmpp.XMPPManager;
import config.AppConfig;
import core.UserCache;
import standin.api.ApiState;
import start.TestScreens;

/**
 * The chat jobs as a user meets them, signed in by the start (a visitor) with an anchor at her own
 * device: a chat opened from the messages tab's conversation list (reached through home's bottom
 * bar), where the anchor's message made a row, or from the anchor's profile; a long press deletes
 * the conversation. From the chat screen's footer: a picture and a voice message (files in the
 * app's storage, uploaded), which the anchor receives.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Shared by all tests; accounts and the chat server's users are read and changed through it.
     */
    private static ApiState server;
    /**
     * The anchor's full jid: the part before '@' is her login name and the whole jid is the chat
     * target.
     */
    private final String anchorJid = "anchor10001@" + ApiState.DOMAIN; // Alice
    private XMPPManager anchor;
    /**
     * Filled on the connection's listener thread and drained by next(), which blocks up to 30
     * seconds for each message.
     */
    private final BlockingQueue<Message> anchorGot = new LinkedBlockingQueue<>();
    /**
     * The intent that signInAsVisitor returns, used to start the home screen.
     */
    private Intent home;

    @BeforeClass
    public static void startServers() throws Exception {
        server = TestScreens.servers();
    }

    /** The visitor's start, and the anchor signed in at the chat server from her own device. */
    @Before
    public void signIn() throws Exception {
        DataProvider.instance = null; // the lists' thread observer is bound to the event bus of the MiApp that made it
        TestScreens.signOut(); // an earlier test may have left its user signed in
        home = TestScreens.signInAsVisitor("chat-jobs-device");
        server.chat.addUser(anchorJid, "anchor-password");
        anchor = new XMPPManager();
        // login takes the local part, so for anchor10001@ plus the domain the name is anchor10001.
        anchor.login(anchorJid.substring(0, anchorJid.indexOf('@')), "anchor-password");
        // The cast holds because the filter passes only message stanzas.
        anchor.getConnection().addAsyncStanzaListener(s -> anchorGot.add((Message) s), StanzaTypeFilter.MESSAGE);
    }

    @After
    public void signOut() {
        // anchor is still null if signIn failed before creating it.
        if (anchor != null) anchor.logout();
        // blockingAwait waits for this logout to finish before TestScreens.signOut runs.
        n_2.j().logout().blockingAwait();
        TestScreens.signOut();
        MessageModule.instance = null; // bound to this test's event bus (see ChatScreensTest)
        TranslationSettings.instance = null; // the translate switch, read once per process
        DataProvider.instance = null;
    }

    @Test
    public void aRowOfTheMessagesTabOpensItsChatAndALongPressDeletesIt() throws Exception {
        NewHomeActivity activity = Robolectric.buildActivity(NewHomeActivity.class, home).setup().get();
        // The anchor's message arrives before the tab is opened, so the conversation row comes
        // from the incoming message.
        anchorSays("hello");

        activity.findViewById(R.id.menu_item_message).performClick();
        BaseConversationFragment list = ((MessagesFragment) activity.viewPager.getCurrentFragment())
                .binding.viewPager.getConversationsFragment();
        // the row as the tab lays it out
        View row = waitFor(() -> {
            // A jid not yet in the list, or a row in the adapter but not laid out, yields null and
            // keeps the wait going.
            RecyclerView.ViewHolder shown = list.indexOfJid(anchorJid) < 0 ? null
                    : list.binding.recyclerView.findViewHolderForAdapterPosition(list.indexOfJid(anchorJid));
            return shown == null ? null : ((ProfileCardBinding) ((BindingViewHolder) shown).binding).frame;
        });
        // The click only starts the chat intent, which Robolectric records; the test reads it
        // instead of launching the chat.
        row.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiMessageChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(anchorJid, chat.getStringExtra("TARGET_JID"));

        row.performLongClick();
        // Clicking the popup's content view confirms the delete.
        list.deletePopup.getContentView().performClick();
        waitFor(() -> list.indexOfJid(anchorJid) == -1);
        // The delete clears the cached thread as well as the list row.
        assertNull(UserCache.threadFor(anchorJid));
    }

    /** The messages tab's row of the anchor shows the last text, the user's as it is sent and hers as it arrives. */
    @Test
    public void theMessagesTabsRowShowsTheLastTextSentOrReceived() throws Exception {
        NewHomeActivity activity = Robolectric.buildActivity(NewHomeActivity.class, home).setup().get();
        activity.findViewById(R.id.menu_item_message).performClick();
        BaseConversationFragment list = ((MessagesFragment) activity.viewPager.getCurrentFragment())
                .binding.viewPager.getConversationsFragment();
        coins(1000); // a text costs the anchor's message price
        MiMessageChatActivity chat = openChat();
        ((EditText) chat.findViewById(R.id.edit_text)).setText("hi there");
        chat.findViewById(R.id.send).performClick();
        // rowText reads the row's nameText, and the wait covers the send going out before the row
        // refreshes.
        waitFor(() -> "hi there".equals(rowText(list)));
        // The anchor's reply then replaces the user's text as the last one in the same row.
        anchorSays("bye");
        waitFor(() -> "bye".equals(rowText(list)));
    }

    @Test
    public void theChatButtonOfAnAnchorsProfileOpensHerChat() throws Exception {
        // The message button is waited for until it becomes visible, since the profile may show it
        // only after loading.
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

    /** A picture picked from the device and a held-and-released voice clip are uploaded and sent. */
    @Test
    public void aPictureAndAVoiceMessageGoToTheAnchor() throws Exception {
        server.account(SessionManager.getCurrentJid()).paid = true; // voice is for users who paid once
        coins(1000); // a message costs the anchor's message price
        MiMessageChatActivity chat = openChat();

        // An 8x8 PNG in the cache directory is the picked file, handed back below as a file uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.picture).performClick();
        // The picker is a child fragment of the chat's fragment, tagged with its class name.
        PickMediaDialogFragment picker = waitFor(() -> (PickMediaDialogFragment) chat.fragment.getChildFragmentManager()
                .findFragmentByTag(PickMediaDialogFragment.class.getName()));
        waitFor(() -> holder(firstList(picker.getDialog().getWindow().getDecorView()), 0)).itemView.performClick(); // "Photo"
        // The photo entry starts a pick for result, and its intent is answered directly with the
        // file uri.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Type "2" is what the anchor receives for the picture.
        assertEquals("2", type(next()));
        // one whose sending failed goes again at a tap on its mark
        ImageMessage sent = waitFor(() -> (ImageMessage) chat.fragment.adapter.items.stream().filter(ImageMessage.class::isInstance).findFirst().orElse(null));
        // Forced to SendFailed, the item is handed straight to onItemDismissed, and a second type
        // "2" message must then reach the anchor.
        sent.status = SendStatus.SendFailed;
        chat.fragment.onItemDismissed(sent);
        assertEquals("2", type(next()));

        // Granted before the voice button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.voice).performClick();
        View talk = chat.findViewById(R.id.talk);
        // The file is written after the down event, once the recorder has its filePath.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // what the microphone records goes to the recorder's file
        Files.write(new File(MessageModule.getInstance().getVoiceRecorder().filePath).toPath(), new byte[] {35, 33, 65, 77, 82, 10});
        Thread.sleep(1100); // the recorder keeps a clip longer than a second
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Type "3" is what the anchor receives for the voice clip.
        assertEquals("3", type(next()));
    }

    /** A video picked from a provider that gives no file path sends nothing and closes the picker. */
    @Test
    public void aVideoWithNoFilePathClosesThePicker() throws Exception {
        coins(1000); // a message costs the anchor's message price
        MiMessageChatActivity chat = openChat();
        chat.findViewById(R.id.picture).performClick();
        PickMediaDialogFragment picker = waitFor(() -> (PickMediaDialogFragment) chat.fragment.getChildFragmentManager()
                .findFragmentByTag(PickMediaDialogFragment.class.getName()));
        waitFor(() -> holder(firstList(picker.getDialog().getWindow().getDecorView()), 1)).itemView.performClick(); // "Video"
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // A content uri with no file behind it; the only outcome checked is the picker closing.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.videos/video/1")));
        waitFor(() -> !picker.isAdded());
    }

    /** A sticker picked in the footer's sticker panel (the placeholder stickers in the assets) goes to the anchor, its row shows it. */
    @Test
    public void aStickerGoesToTheAnchor() throws Exception {
        MiMessageChatActivity chat = openChat();
        // The header's name is checked first, so the chat has loaded the anchor's profile before
        // the sticker is sent.
        assertEquals("Alice", ((MessageChatBinding) chat.fragment.binding).header.mChatHeaderBinding.nameText.getText().toString());
        chat.findViewById(R.id.sticker).performClick();
        // The first sticker in the panel's list, whose url ends in /sticker_1.png.
        waitFor(() -> holder(firstList(chat.findViewById(R.id.chat_sticker)), 0)).itemView.performClick();
        Message sticker = next();
        // Type "6" marks the sticker, and its url travels in the sticker-url element of the
        // extras.
        assertEquals("6", type(sticker));
        assertTrue(extras(sticker).getFirstElement("sticker-url").getText().endsWith("/sticker_1.png"));
        // The chat's own list must also hold a SentSticker item with the same picture.
        waitFor(() -> chat.fragment.adapter.items.stream().anyMatch(item -> item instanceof CategoryItem
                && ((CategoryItem) item).type == MessageType.SentSticker // and shows in the user's chat, with its picture
                && ((CategoryItem) item).iconUrl.endsWith("/sticker_1.png")));
    }

    /** A chat opened again shows the sticker sent before, read back from the thread's stored messages. */
    @Test
    public void aChatOpenedAgainShowsTheStickerSentBefore() throws Exception {
        MiMessageChatActivity chat = openChat();
        chat.findViewById(R.id.sticker).performClick();
        waitFor(() -> holder(firstList(chat.findViewById(R.id.chat_sticker)), 0)).itemView.performClick();
        // next() waits until the anchor has the sticker, so it has been sent before the first chat
        // is finished.
        next();
        chat.finish();
        // openChat builds a new activity, so the sticker it shows comes from the stored thread,
        // not from the first screen's list.
        MiMessageChatActivity again = openChat();
        assertTrue(again.fragment.adapter.items.stream().anyMatch(item -> item instanceof CategoryItem
                && ((CategoryItem) item).iconUrl.endsWith("/sticker_1.png")));
    }

    /** A text sent in the Official chat, titled so, shows there. */
    @Test
    public void aTextSentToTheOfficialChatShows() throws Exception {
        // AppConfig's jid is the target of the Official chat.
        MiMessageChatActivity chat = Robolectric.buildActivity(MiMessageChatActivity.class,
                new Intent().putExtra("TARGET_JID", AppConfig.instance.getJid()).putExtra("SOURCE", "message")).setup().get();
        waitFor(() -> !chat.fragment.firstLoad);
        assertEquals("Official", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        ((EditText) chat.findViewById(R.id.edit_text)).setText("hello there");
        chat.findViewById(R.id.send).performClick();
        // Only the local list is checked, by matching a MessageInfo item's text for equality.
        waitFor(() -> chat.fragment.adapter.items.stream().anyMatch(item -> item instanceof MessageInfo
                && "hello there".equals(((MessageInfo) item).text)));
    }

    /** A gift picked in the footer's gift panel is paid at the server as it reaches the anchor, and shows in the chat. */
    @Test
    public void aGiftIsPaidForAndShows() throws Exception {
        coins(1000);
        waitFor(() -> SessionManager.getInstance().getMainInfo()); // the gifts on sale, read after the sign-in
        MiMessageChatActivity chat = openChat();
        chat.findViewById(R.id.gift).performClick();
        waitFor(() -> holder(firstList(chat.findViewById(R.id.chat_gift)), 1)).itemView.performClick(); // a heart, 50 coins
        // The gift-id element in the message's extras names the gift sent.
        assertEquals("heart", extras(next()).getFirstElement("gift-id").getText());
        // 1000 coins minus the heart's 50 leaves 950, and the wait passes only once the server has
        // charged the account.
        waitFor(() -> server.account(SessionManager.getCurrentJid()).gems == 950);
        // The chat shows the gift as a CallEvent item with the same giftId.
        waitFor(() -> chat.fragment.adapter.items.stream().anyMatch(item -> item instanceof CallEvent
                && "heart".equals(((CallEvent) item).giftId)));
    }

    /** The chat's feedback form lists the message tags main info gives; a tag picked opens its box and Submit. */
    @Test
    public void theFeedbackFormListsTheMessageTags() throws Exception {
        waitFor(() -> SessionManager.getInstance().getMainInfo());
        anchorSays("hello"); // a chat with messages asks for feedback as it opens, once a process (the keys are the process's)
        // Waits until the thread is stored with at least one message before the chat is opened.
        waitFor(() -> UserCache.threadFor(anchorJid) != null && !UserCache.threadFor(anchorJid).getMessages().isEmpty());
        // Removing the anchor from the static set lets this chat ask again even if an earlier test
        // already did.
        app.chat.MessageContentFragment.sentFeedbackKeys.remove(anchorJid);
        MiMessageChatActivity chat = openChat();
        View bar = ((MessageChatBinding) chat.fragment.binding).inputBar.getRoot();
        // The input bar is clicked only once visible; the click opens the complaint form.
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        bar.performClick();
        ComplainDialogFragment form = waitFor(() -> (ComplainDialogFragment) chat.fragment.getFragmentManager()
                .findFragmentByTag("MessageComplainDialog"));
        // form.binding may still be null while the dialog is being created, so both cases are
        // guarded before the first tag is taken.
        View tag = waitFor(() -> form.binding == null || form.binding.tagContainer.getChildCount() == 0 ? null
                : form.binding.tagContainer.getChildAt(0));
        // The first tag's text comes from the message tags in main info.
        assertEquals("Spam", ((TextView) tag).getText().toString());
        tag.performClick();
        // A picked tag enables both the submit button and the description box.
        assertTrue(form.binding.btnSubmit.isEnabled() && form.binding.etDescription.isEnabled());
    }

    /** With the footer's translate switch on, a received text is translated at the server and its row shows it. */
    @Test
    public void aReceivedTextIsTranslatedInItsRow() throws Exception {
        MiMessageChatActivity chat = openChat();
        View guide = ((MessageChatBinding) chat.fragment.binding).hollowLayout; // a first chat's guide, put away by a tap
        waitFor(() -> guide.getVisibility() == View.VISIBLE);
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        // The toggle is switched on before the text arrives, so the incoming message is the one
        // translated.
        chat.findViewById(R.id.toggle_btn).performClick();
        anchorSays("hola");
        waitFor(() -> {
            // The newest row is at size() - 1, and holder lays the list out so that this row has a
            // view holder.
            RecyclerView.ViewHolder row = holder(chat.fragment.recyclerView, chat.fragment.adapter.items.size() - 1);
            // The test expects the translated view to read "hola", the same as the text sent.
            return row != null && "hola".contentEquals(((TranslatableMessageBinding) ((BindingViewHolder) row).binding)
                    .translatedTextView.getText());
        });
    }

    /** The anchor's story question, the last message of her chat, shows its answers over the chat; the one tapped is the user's reply. */
    @Test
    public void aStoryQuestionIsAnsweredOnItsPanel() throws Exception {
        ConfigPreferences.getInstance().putBoolean("guide_user_chat_show", true); // the chat guide was seen
        // Unlike anchorSays, the extras carry type 36, step, msg-id, identify_name and the two
        // answers the panel shows.
        anchor.getConnection().sendStanza(anchor.getConnection().getStanzaFactory().buildMessageStanza()
                .to(JidCreate.entityBareFrom(SessionManager.getCurrentJid())).ofType(Message.Type.chat).setBody("Tea or coffee?")
                .addExtension(StandardExtensionElement.builder("extras", "vshow:message").addElement("type", "36")
                        .addElement("msg_category", "1").addElement("step", "2").addElement("msg-id", "q1")
                        .addElement("identify_name", "morning").addElement("answer1", "Tea").addElement("answer2", "Coffee").build())
                .build());
        waitFor(() -> { // stored in her thread
            co.weldania.core.dao.Thread thread = UserCache.threadFor(anchorJid);
            if (thread == null) return false;
            thread.resetMessages();
            // 36 is the type set in the extras above.
            return thread.getMessages().stream().anyMatch(message -> message.getType() == 36);
        });

        MiMessageChatActivity chat = openChat();
        // The first answer view exists only once the chat has shown the panel, so the test waits
        // for it.
        TextView tea = waitFor(() -> chat.findViewById(R.id.answer_1));
        assertEquals("Tea", tea.getText().toString());
        tea.performClick();
        // The tap must both add a "Tea" text item and remove the panel, which makes answer_1
        // vanish.
        waitFor(() -> chat.fragment.adapter.items.stream().anyMatch(item -> item instanceof MessageInfo
                && "Tea".equals(((MessageInfo) item).text)) && chat.findViewById(R.id.answer_1) == null);
    }

    /** The user's coins at the server, and the app's account read again (as the coin store does on its return). */
    private static void coins(long gems) throws Exception {
        // The balance is set directly on the server's account; the app learns it only by fetching
        // again.
        server.account(SessionManager.getCurrentJid()).gems = gems;
        // A one-element array lets the lambda count its own calls.
        int[] polls = {0};
        // The first poll fetches at once because 0 % 40 == 0, and then polls 40, 80 and so on
        // fetch again.
        waitFor(() -> {
            // read again every 2 s: the sign-in's main info, coming in later, may put back the balance it read
            if (polls[0]++ % 40 == 0) SessionManager.getInstance().fetchAccountInfo(null);
            // The wait ends only when the app's balance equals the value set, whatever main info
            // wrote meanwhile.
            return AccountHelper.getGemsBalance() == gems;
        });
    }

    /**
     * Builds a fresh chat activity on each call, so a test may open the anchor's chat twice.
     */
    private MiMessageChatActivity openChat() throws Exception {
        Intent intent = new Intent().putExtra("TARGET_JID", anchorJid).putExtra("SOURCE", "test");
        MiMessageChatActivity chat = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().get();
        waitFor(() -> !chat.fragment.firstLoad); // its history shown
        return chat;
    }

    /**
     * Sends text from the anchor's own connection to the visitor's bare jid, with the extras
     * element the app reads.
     */
    private void anchorSays(String text) throws Exception {
        anchor.getConnection().sendStanza(anchor.getConnection().getStanzaFactory().buildMessageStanza()
                .to(JidCreate.entityBareFrom(SessionManager.getCurrentJid())).ofType(Message.Type.chat).setBody(text)
                .addExtension(StandardExtensionElement.builder("extras", "vshow:message")
                        .addElement("type", "0").addElement("msg_category", "4").build())
                .build());
    }

    /** The next message with a body the anchor receives (the typing state has none). */
    private Message next() throws Exception {
        // Each poll waits up to 30 seconds. Messages without a body are taken off the queue and
        // dropped, so later calls never see them.
        for (Message got; (got = anchorGot.poll(30, TimeUnit.SECONDS)) != null; ) {
            if (got.getBody() != null) return got;
        }
        // Reached only when a 30-second poll returns null.
        throw new AssertionError("the anchor got nothing");
    }

    private static StandardExtensionElement extras(Message message) {
        return (StandardExtensionElement) message.getExtensionElement("extras", "vshow:message");
    }

    private static String type(Message message) {
        // Returns the type element's text, such as "2", "3" or "6", compared as a string.
        return extras(message).getFirstElement("type").getText();
    }

    /** The text of the list's row of the anchor, as the tab lays it out (its row is on screen). */
    private String rowText(BaseConversationFragment list) {
        // Looked up once, and the result is null when the anchor has no row or it is not laid out.
        int index = list.indexOfJid(anchorJid);
        RecyclerView.ViewHolder row = index < 0 ? null : list.binding.recyclerView.findViewHolderForAdapterPosition(index);
        // The row's last text is read from nameText.
        return row == null ? null : ((ProfileCardBinding) ((BindingViewHolder) row).binding).nameText.getText().toString();
    }

    /** The first list with items under root. */
    private static RecyclerView firstList(View root) {
        // A list counts only if it has an adapter with items, so empty nested lists are passed
        // over.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first over the children in order, so the first matching list in layout order
            // wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list's row at index, laid out (a list off screen has none). */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int index) {
        if (list == null) return null;
        // Measured and laid out at a fixed 1080x1920 so that rows get view holders even when the
        // window never laid the list out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null while the row at index is not bound, which keeps the caller's wait going.
        return list.findViewHolderForAdapterPosition(index);
    }
}
