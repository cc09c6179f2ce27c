/*
 * Abstract binding for a chat message row that keeps the root ConstraintLayout, a status icon, a
 * SendStateView, the content text and a rounded avatar. It also declares setItem and setText,
 * taking a CallEvent and a string, for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.message.CallEvent;

public abstract class ChatMessageBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;

    public final TextView contentView;

    public final ConstraintLayout rootLayout;

    public final SendStateView sendStateView;

    public final ImageView statusIcon;
    public CallEvent item;
    public String text;

    /**
     * Views arrive as root, status icon, send state, content text, avatar; the two image views
     * differ in type, but keep this order when the layout changes.
     */
    public ChatMessageBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, SendStateView sendStateView2, TextView textView, RoundedImageView roundedImageView) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
        this.statusIcon = imageView;
        this.sendStateView = sendStateView2;
        this.contentView = textView;
        this.avatarView = roundedImageView;
    }


    public abstract void setItem(CallEvent callEvent);

    public abstract void setText(String str);
}
