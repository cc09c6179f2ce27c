/*
 * Gives the sent call bubble's adapter its three views and the avatar address; a subclass
 * implements setAvatarUrl to apply the address to the avatar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding of a sent call bubble (chat_item_send_video_call): the text, the sender's avatar
 * loaded from avatarUrl, and the bubble around them.
 */
public abstract class ChatBubbleBase extends ViewDataBinding {
    public final TextView sendText;
    public final RoundedImageView avatar;
    public final LinearLayout bubble;
    public String avatarUrl;

    public ChatBubbleBase(Object bindingComponent, View root, TextView sendText, RoundedImageView avatar,
            LinearLayout bubble) {
        // Zero local fields: the avatar address is a plain String, not an observable, so only a
        // new setAvatarUrl call changes the picture.
        super(0, root, bindingComponent);
        this.sendText = sendText;
        this.avatar = avatar;
        this.bubble = bubble;
    }

    public abstract void setAvatarUrl(String avatarUrl);
}
