/*
 * Holds the chat-entry views handed in by a subclass, plus a click listener field that is set
 * through an abstract setter. Both the tip text and the root layout are stored in two fields each,
 * and setClickHandler only forwards to setClickListener, so either naming ends in the subclass's
 * one implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.activities.view.ChatEntryView;

/**
 * Binding of layout_video_chat_entry_icon, the chat entry in a call: the entry icon, its tip in a
 * badge, and a click listener on the root. The tip and the root are also read under the names the
 * message entry's binding (ChatEntryBinding) gives them.
 */
public abstract class EntryBindingB extends ViewDataBinding {

    public View.OnClickListener clickListener;
    public final ChatEntryView chatEntryView;
    public final TextView tipText;
    public final TextView badgeText;
    public final FrameLayout badgeContainer;
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;

    public EntryBindingB(Object bindingComponent, View view, ChatEntryView chatEntryView, TextView tipText,
                         FrameLayout badgeContainer, ConstraintLayout root) {
        super(0, view, bindingComponent);
        this.chatEntryView = chatEntryView;
        this.tipText = tipText;
        // badgeText is the same object as tipText, so a change made through one name is seen
        // through the other.
        this.badgeText = tipText;
        this.badgeContainer = badgeContainer;
        this.root = root;
        // rootLayout and root refer to the same ConstraintLayout instance.
        this.rootLayout = root;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    /** The click handler of the entry, as the chat entry's loader sets it. */
    public void setClickHandler(View.OnClickListener clickListener) {
        // Delegates, so both setter names end in the same subclass implementation.
        setClickListener(clickListener);
    }
}
