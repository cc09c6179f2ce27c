/*
 * Holds the seven views of the gift-unlock dialog, received from a subclass constructor and stored
 * one-to-one in final fields; the zero count given to ViewDataBinding means no observable field is
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the send-a-gift-to-unlock dialog (dialog_send_gift_for_unlock) that SendGiftUnlockDialog
 * fills: the gift icon and price, the send button in its row, the content box, the close icon, and
 * the frame around them that cancels.
 */
public abstract class DialogSendGiftForUnlockBinding extends ViewDataBinding {
    public final ImageView giftIcon;
    public final TextView giftPrice;
    public final TextView sendButton;
    public final FrameLayout cancelView;
    public final ImageView closeView;
    public final LinearLayout contentView;
    public final LinearLayout sendLayout;

    /**
     * The parameters arrive as gift icon, price, send text, cancel frame, close icon, content box
     * and send row. A subclass must pass its mapped views in exactly this order, because each one
     * lands in the field at the same position and same-typed views could be swapped without a
     * compile error.
     */
    public DialogSendGiftForUnlockBinding(Object bindingComponent, View root, ImageView giftIcon, TextView giftPrice,
            TextView sendButton, FrameLayout cancelView, ImageView closeView, LinearLayout contentView,
            LinearLayout sendLayout) {
        super(0, root, bindingComponent);
        this.giftIcon = giftIcon;
        this.giftPrice = giftPrice;
        this.sendButton = sendButton;
        this.cancelView = cancelView;
        this.closeView = closeView;
        this.contentView = contentView;
        this.sendLayout = sendLayout;
    }
}
