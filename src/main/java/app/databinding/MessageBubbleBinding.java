/*
 * Holds the views of a message bubble, a send-state view, an icon and a rounded avatar, plus the
 * content text and the CategoryItem message it shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MessageBubbleBinding extends ViewDataBinding {

    // views
    public final SendStateView sendState;
    public final ImageView icon;
    public final RoundedImageView avatar;
    // variables
    public String content;
    public app.message.CategoryItem message;

    public MessageBubbleBinding(Object _bindingComponent, View root_
, SendStateView sendState, ImageView icon, RoundedImageView avatar) {
        super(0, root_, _bindingComponent);
        this.sendState = sendState;
        this.icon = icon;
        this.avatar = avatar;
    }
    /**
     * Only content has an abstract setter; message is a plain public field that is written
     * directly.
     */
    public abstract void setContent(@Nullable String content);
}
