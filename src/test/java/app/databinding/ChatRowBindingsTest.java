/*
 * Builds chat row holders through their providers' createViewHolder and binds a message with the
 * provider's c method. The test then reads the generated binding's text views to see what the row
 * shows. The share dialog layout is inflated with DataBindingUtil, its handler is set, and pending
 * bindings run, so the listeners are wired before any click. The test runs with a plain
 * Application, so the app's own application class never starts.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.BindingViewHolder;
import app.message.InviteVideoChatMessage;
import chat.manager.ManagerMessageProvider;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.ShareDialog;
import invite.SendInviteVideoChatItem;
import model.ManagerMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Chat rows and the share dialog inflated through DataBindingUtil and the app's mapper, as their screens inflate them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRowBindingsTest {
    /**
     * Both fields come from Robolectric's application; JUnit builds a fresh instance, and so fresh
     * views, for each test.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void inviteRowShowsTheInvitationText() {
        SendInviteVideoChatItem item = new SendInviteVideoChatItem(null);
        BindingViewHolder holder = item.createViewHolder(inflater, parent);
        InviteVideoChatMessage message = new InviteVideoChatMessage();
        message.text = "join my video chat";

        // c binds the message into the holder's views.
        item.c(holder, message);

        // The cast pins the generated binding class the invite row uses; the invitation text lands
        // in nameText.
        ChatSendBubbleBinding binding = (ChatSendBubbleBinding) holder.binding;
        assertEquals("join my video chat", binding.nameText.getText().toString());
    }

    @Test
    public void managerRowShowsTitleAndText() {
        ManagerMessageProvider item = new ManagerMessageProvider(null);
        BindingViewHolder holder = item.createViewHolder(inflater, parent);
        ManagerMessage message = new ManagerMessage();
        message.title = "Profile";
        message.text = "Please edit your profile";

        item.c(holder, message);

        ChatBubbleReceiverBinding binding = (ChatBubbleReceiverBinding) holder.binding;
        // The manager row puts the title in nameText and the body in phoneText.
        assertEquals("Profile", binding.nameText.getText().toString());
        assertEquals("Please edit your profile", binding.phoneText.getText().toString());
    }

    @Test
    public void shareDialogLabelsCallTheHandlerWithTheirTag() {
        // The dialog_share layout inflates to ImageTextBinding; false keeps it out of parent.
        ImageTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, parent, false);
        View[] clicked = new View[1];
        boolean[] dismissed = new boolean[1];
        binding.setHandler(new ShareDialog.ShareDialogListener() {
            @Override
            public void dismiss() {
                dismissed[0] = true;
            }

            @Override
            public void onShareClick(View view) {
                clicked[0] = view;
            }
        });
        // Until pending bindings run, the handler is not applied to the views, so the clicks below
        // would reach no listener.
        binding.executePendingBindings();

        binding.textView.performClick();
        assertSame(binding.textView, clicked[0]);
        // The handler receives the clicked view itself, and its tag "2" tells which share target
        // was picked.
        assertEquals("2", clicked[0].getTag());
        binding.imageView.performClick();
        // Clicking imageView calls the handler's dismiss rather than onShareClick.
        assertTrue(dismissed[0]);
    }
}
