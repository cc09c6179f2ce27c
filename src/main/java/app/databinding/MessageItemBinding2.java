/*
 * Gives a sent gift-request chat row typed access to its bubble, gift image, send state view, text
 * and avatar. It also holds two bindable values, a message and an avatar URL. Subclasses implement
 * the two setters, and these decide how each value reaches the views. The constructor only stores
 * views, so both values start null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.message.ChatMessage;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base class for a sent gift-request chat row: the bubble with its gift image, the send state, a
 * text and the avatar.
 */
public abstract class MessageItemBinding2 extends ViewDataBinding {

    public final LinearLayout bubbleLayout;
    public final ImageView giftImage;
    public final SendStateView sendStateView;
    public final TextView timeView;
    public final RoundedImageView avatarImage;

    /**
     * Holds the message last set through setMessage. It is null until one is set.
     */
    public ChatMessage message;

    /**
     * Holds the text last set through setText (the avatar URL). It is kept separate from the message.
     */
    public String avatarUrl;

    /**
     * Views must arrive in this order; the fields are then assigned by name.
     */
    public MessageItemBinding2(Object bindingComponent, View view, LinearLayout bubbleLayout, ImageView giftImage, SendStateView sendStateView, TextView timeView, RoundedImageView avatarImage) {
        // No observable local fields; both values reach the views only through the abstract
        // setters.
        super(0x0, view, bindingComponent);

        this.bubbleLayout = bubbleLayout;
        this.giftImage = giftImage;
        this.sendStateView = sendStateView;
        this.timeView = timeView;
        this.avatarImage = avatarImage;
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
