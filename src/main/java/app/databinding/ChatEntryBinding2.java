/*
 * Abstract base for a layout holding a ChatEntryView and a ConstraintLayout. Subclasses supply
 * setClickListener, and the clickListener field is there for them to store the listener in.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.activities.view.ChatEntryView;

public abstract class ChatEntryBinding2 extends ViewDataBinding {

    public final ChatEntryView entryView;

    public final ConstraintLayout rootLayout;

    public View.OnClickListener clickListener;

    public ChatEntryBinding2(Object bindingComponent, View root, ChatEntryView entryView,
                                ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
        this.entryView = entryView;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickListener(View.OnClickListener listener);

}
