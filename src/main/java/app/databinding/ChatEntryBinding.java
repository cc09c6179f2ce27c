/*
 * Abstract binding that keeps references to a ChatEntryView, badgeText, badgeContainer and
 * rootLayout, all taken from its constructor. Applying a click handler is left to subclasses
 * through setClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.activities.view.ChatEntryView;

public abstract class ChatEntryBinding extends ViewDataBinding {


    /**
     * Starts out null; filling it is up to subclasses.
     */
    public View.OnClickListener clickHandler;
    public final ChatEntryView chatEntryView;
    public final TextView badgeText;
    public final FrameLayout badgeContainer;
    public final ConstraintLayout rootLayout;



    public abstract void setClickHandler(View.OnClickListener listener);


    public
    ChatEntryBinding(final Object bindingComponent, final View root, final ChatEntryView chatEntryView, final TextView badgeText, final FrameLayout badgeContainer, final ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
        this.chatEntryView = chatEntryView;
        this.badgeText = badgeText;
        this.badgeContainer = badgeContainer;
        this.rootLayout = rootLayout;
    }

}
