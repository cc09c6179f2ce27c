/*
 * Abstract binding that holds an avatar image and a name text view, plus nickname and
 * invite-message fields for a subclass to fill. Setting the nickname is left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.message.InviteVideoChatMessage;

public abstract class AvatarTextBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;
    public final TextView nameText;
    public String nickname;
    public InviteVideoChatMessage userInfo;

    public abstract void setNickname(String str);

    public AvatarTextBinding(Object bindingComponent, View view, TextView nameText, RoundedImageView avatarView) {
        super(0, view, bindingComponent);
        this.nameText = nameText;
        this.avatarView = avatarView;
    }
}
