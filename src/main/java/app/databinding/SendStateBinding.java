/*
 * Abstract holder for a message row with an avatar, a SendStateView and a text view. It also holds
 * a MessageInfo and a String that subclasses fill, and leaves setDisplayText to them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.message.MessageInfo;

public abstract class SendStateBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final SendStateView sendState;
    public final TextView textView;

    /**
     * Neither mState nor mText is assigned in this class.
     */
    public MessageInfo mState;

    public String mText;

    public SendStateBinding(Object bindingComponent, View root
            , SendStateView sendState, TextView textView, RoundedImageView avatarImage) {
        super(0, root, bindingComponent);
        this.avatarImage = avatarImage;
        this.sendState = sendState;
        this.textView = textView;
    }

    /**
     * Implemented by subclasses; this class itself never writes mText.
     */
    public abstract void setDisplayText(String displayText);
}
