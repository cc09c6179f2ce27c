/*
 * Exposes the payment result dialog's views. The caller picks which of loadingLayout, resultLayout
 * and pendingLayout to show, and fills the amount, order id, pay time, user id and status texts
 * itself, since nothing here is bound from data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.billing.ui.support.ShowSupportView;

/**
 * Base of the payment result dialog's layout (dialog_payment_success2, PayStatusDialogBinding):
 * the loading, result and pending panels, the order's details, the status, the buttons and the
 * support view. Written from its subclass and from PaymentResultDialog, which reads it.
 */
public abstract class DialogPaymentSuccess2Binding extends ViewDataBinding {
    /**
     * actionButton and refreshButton are separate buttons, taken in that order by the constructor,
     * so swapping them in a subclass swaps their roles.
     */
    public final Button actionButton;
    public final Button refreshButton;
    public final ImageView closeButton;
    /**
     * loadingView is typed as an ImageView, not a progress widget, so any spinning comes from
     * whoever animates it.
     */
    public final ImageView loadingView;
    public final ImageView statusIcon;
    public final LinearLayout loadingLayout;
    public final LinearLayout resultLayout;
    public final LinearLayout pendingLayout;
    /**
     * The support view is typed ShowSupportView and stored as registeredView; supportText is a
     * separate TextView.
     */
    public final ShowSupportView registeredView;
    public final TextView supportText;
    public final TextView failAgainTip;
    public final TextView amountText;
    public final TextView orderIdText;
    public final TextView statusText;
    public final TextView waitText;
    public final TextView payTimeText;
    public final TextView userIdText;

    public DialogPaymentSuccess2Binding(Object bindingComponent, View root, Button actionButton,
            Button refreshButton, ImageView closeButton, ImageView loadingView, ImageView statusIcon,
            LinearLayout loadingLayout, LinearLayout resultLayout, LinearLayout pendingLayout,
            ShowSupportView registeredView, TextView supportText, TextView failAgainTip,
            TextView amountText, TextView orderIdText, TextView statusText, TextView waitText,
            TextView payTimeText, TextView userIdText) {
        // Zero local fields: every change is made by writing to the views directly.
        super(0, root, bindingComponent);
        this.actionButton = actionButton;
        this.refreshButton = refreshButton;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.statusIcon = statusIcon;
        this.loadingLayout = loadingLayout;
        this.resultLayout = resultLayout;
        this.pendingLayout = pendingLayout;
        this.registeredView = registeredView;
        this.supportText = supportText;
        this.failAgainTip = failAgainTip;
        this.amountText = amountText;
        this.orderIdText = orderIdText;
        this.statusText = statusText;
        this.waitText = waitText;
        this.payTimeText = payTimeText;
        this.userIdText = userIdText;
    }
}
