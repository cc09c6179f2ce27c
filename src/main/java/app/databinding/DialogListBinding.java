/*
 * Abstract binding that keeps a dialog's confirm button, item list, footer layout, title text and
 * message text as final fields; a subclass finds the views and passes them in that constructor
 * order, after the binding component and root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogListBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final ListView itemList;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView messageText;

    public DialogListBinding(Object bindingComponent, View root
            , Button confirmButton, ListView itemList, LinearLayout footerLayout
            , TextView titleText, TextView messageText) {
        super(0, root, bindingComponent);
        this.confirmButton = confirmButton;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
