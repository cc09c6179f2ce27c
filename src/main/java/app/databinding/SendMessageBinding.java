/*
 * Abstract binding for a sent-message row that holds the avatar, container, message text,
 * send-state view and status icon. It also carries public content and viewModel fields, and leaves
 * setContent to each subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.message.ChatMessageInfo;

public abstract class SendMessageBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;

    public final LinearLayout container;

    public final TextView messageText;

    public final SendStateView sendState;

    public final ImageView statusIcon;

    /** The voice row (chat_item_send_voice) plays its animation in the same view. */
    public final ImageView icon;

    /**
     * Neither content nor viewModel is set by the constructor, so both are null until assigned.
     */
    public String content;

    public ChatMessageInfo viewModel;

    public SendMessageBinding(Object bindingComponent, View root, LinearLayout container, ImageView statusIcon, SendStateView sendState, TextView messageText, RoundedImageView avatarView) {
        super(0, root, bindingComponent);
        this.container = container;
        this.statusIcon = statusIcon;
        // icon and statusIcon refer to the same ImageView, so a change made through either one
        // shows on both.
        this.icon = statusIcon;
        this.sendState = sendState;
        this.messageText = messageText;
        this.avatarView = avatarView;
    }

    public abstract void setContent(String content);
}
