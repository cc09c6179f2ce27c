/*
 * An abstract data-binding base that stores the VIP page's views, passed in once by its subclass
 * and kept in final fields. The page code shows or hides the success overlay through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.FixHorScrollRecyclerView;

/**
 * Base binding of activity_billing (the VIP page): the success overlay (become_vip) with its
 * animation (webp_view) and close button, the header, the register countdown and the price list.
 */
public abstract class ActivityBillingBinding extends ViewDataBinding {
    public final LinearLayout successView;
    public final MessageChatHeader toolbar;
    public final TextView successClose;
    /**
     * A CountDownView. The binding only holds the reference; whatever starts or stops the
     * countdown is outside this class.
     */
    public final CountDownView registerView;
    public final FixHorScrollRecyclerView recyclerView;
    public final ImageView successAnimView;

    /**
     * successClose is the only TextView and successAnimView the only ImageView, but the two layout
     * parameters have distinct types, so the compiler catches most misorderings. No null checks
     * are made.
     */
    public ActivityBillingBinding(Object bindingComponent, View root, LinearLayout successView,
            MessageChatHeader toolbar, TextView successClose, CountDownView registerView,
            FixHorScrollRecyclerView recyclerView, ImageView successAnimView) {
        super(0, root, bindingComponent);
        this.successView = successView;
        this.toolbar = toolbar;
        this.successClose = successClose;
        this.registerView = registerView;
        this.recyclerView = recyclerView;
        this.successAnimView = successAnimView;
    }
}
