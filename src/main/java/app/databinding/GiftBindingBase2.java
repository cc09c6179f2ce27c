/*
 * Gives a received gift-request chat row typed references to its name, bubble, gift image, message
 * text and avatar views, plus one message slot. A subclass supplies setMessage, and views are
 * refreshed from that message. The constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.message.ChatMessage;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base of the received gift-request chat item (chat_item_receiver_demand_gift): the sender's name
 * and avatar, and the message text and gift image in the bubble, bound from one chat message.
 */
public abstract class GiftBindingBase2 extends ViewDataBinding {
    public final TextView nameText;
    public final LinearLayout bubbleLayout;
    public final ImageView giftImage;
    public final TextView messageText;
    public final RoundedImageView avatarView;
    /**
     * Not assigned anywhere in this class, so it stays null until a subclass writes it.
     */
    public ChatMessage mMessage;

    public GiftBindingBase2(Object bindingComponent, View root, TextView nameText, LinearLayout bubbleLayout,
            ImageView giftImage, TextView messageText, RoundedImageView avatarView) {
        // One local field slot is reserved here, unlike the zero used by the view-only bases in
        // this package.
        super(1, root, bindingComponent);
        this.nameText = nameText;
        this.bubbleLayout = bubbleLayout;
        this.giftImage = giftImage;
        this.messageText = messageText;
        this.avatarView = avatarView;
    }

    public abstract void setMessage(ChatMessage message);
}
