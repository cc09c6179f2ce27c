package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.ChatMessage;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base class for a chat message row with an avatar, a send state, a time and a bubble.
 */
public abstract class MessageItemBinding2 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView avatarView;
    public final SendStateView sendStateView;
    public final TextView timeView;
    public final RoundedImageView bubbleView;

    /**
     * Holds the message last set through setMessage. It is null until one is set.
     */
    public ChatMessage message;

    /**
     * Holds the text last set through setText. It is kept separate from the message.
     */
    public String text;

    public MessageItemBinding2(Object bindingComponent, View view, LinearLayout rootLayout, ImageView avatarView, SendStateView sendStateView, TextView timeView, RoundedImageView bubbleView) {
        super(0x0, view, bindingComponent);

        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.sendStateView = sendStateView;
        this.timeView = timeView;
        this.bubbleView = bubbleView;
    }

    /**
     * Implementations store the message and refresh the row.
     */
    public abstract void setMessage(ChatMessage message);

    /**
     * Implementations store the text and refresh the views that show it.
     */
    public abstract void setText(String text);

}
