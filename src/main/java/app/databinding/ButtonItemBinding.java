/*
 * Abstract holder for a row layout with a button, a rounded avatar, a root LinearLayout and a
 * title TextView, plus a MessageInfo field named status; it only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.message.MessageInfo;

public abstract class ButtonItemBinding extends ViewDataBinding {
    public final Button actionButton;

    public final RoundedImageView avatarView;

    public final LinearLayout rootLayout;

    public final TextView titleView;
    public MessageInfo status;

    /**
     * Parameter order differs from field order, with the avatar last, so subclasses must pass
     * views as button, layout, title, avatar.
     */
    public ButtonItemBinding(Object obj, View view, Button button, LinearLayout linearLayout, TextView textView, RoundedImageView roundedImageView) {
        super(0, view, obj);
        this.actionButton = button;
        this.rootLayout = linearLayout;
        this.titleView = textView;
        this.avatarView = roundedImageView;
    }


}
