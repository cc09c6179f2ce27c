/*
 * Holds the eleven views of a chat header card layout as public final fields that the constructor
 * sets once. These include a constraint Group, a divider View and a MessageChatHeader, and the
 * class declares only view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.header.MessageChatHeader;

public abstract class ChatHeaderBinding2 extends ViewDataBinding {
    // views
    public final CardView cardView;
    public final ConstraintLayout rootLayout;
    public final Group group;
    public final MessageChatHeader chatHeader;
    public final TextView contentText;
    public final TextView countText;
    public final TextView nameText;
    public final TextView footerText;
    public final TextView timeText;
    public final TextView hintText;
    public final View divider;

    /**
     * Parameters run root layout, card, divider, chat header, name, time, group, count, hint,
     * content, footer. This differs from the field list, so a subclass must pass views in exactly
     * this order.
     */
    public ChatHeaderBinding2(Object component, View root, ConstraintLayout rootLayout, CardView cardView, View divider, MessageChatHeader chatHeader,
                              TextView nameText, TextView timeText, Group group, TextView countText, TextView hintText, TextView contentText, TextView footerText) {
        super(0, root, component);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.divider = divider;
        this.chatHeader = chatHeader;
        this.timeText = timeText;
        this.group = group;
        this.countText = countText;
        this.nameText = nameText;
        this.hintText = hintText;
        this.contentText = contentText;
        this.footerText = footerText;
    }
}
