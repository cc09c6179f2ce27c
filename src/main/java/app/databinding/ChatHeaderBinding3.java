/*
 * Abstract binding that exposes five views of a chat header layout as final fields set once in the
 * constructor: a countdown, the header widget, a title, a support view and a recycler list.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.module.billing.ui.support.ShowSupportView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.CountDownView;

public abstract class ChatHeaderBinding3 extends ViewDataBinding {
    public final CountDownView countDown;
    public final MessageChatHeader header;
    public final RecyclerView recyclerView;
    public final ShowSupportView supportView;
    public final TextView titleText;

    /**
     * The argument order differs from the field order: titleText comes third and recyclerView
     * last. Callers must follow this signature, not the field list.
     */
    public ChatHeaderBinding3(Object bindingComponent, View view, CountDownView countDown, MessageChatHeader header, TextView titleText, ShowSupportView supportView, RecyclerView recyclerView) {
        super(0, view, bindingComponent);
        this.countDown = countDown;
        this.header = header;
        this.titleText = titleText;
        this.supportView = supportView;
        this.recyclerView = recyclerView;
    }
}
