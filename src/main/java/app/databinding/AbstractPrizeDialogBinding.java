/*
 * An abstract data-binding base that holds the dialog's views, passed in once by its subclass and
 * kept in final fields. The dialog code reads these fields and does not inflate its own views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the prize dialog (activity_prize): prize image over a firework, title, content,
 * and the invite (recharge) and close buttons.
 */
public abstract class AbstractPrizeDialogBinding extends ViewDataBinding {
    public final Button closeButton;
    public final TextView contentText;
    public final ImageView prizeImage;
    public final Button inviteButton;
    public final TextView titleText;
    public final ImageView fireworkImage;

    /**
     * The parameters come in pairs of the same type (two Buttons, two ImageViews, two TextViews).
     * Mixing up a pair compiles but gives, for example, the close action to the invite button.
     */
    public AbstractPrizeDialogBinding(Object bindingComponent, View root, Button closeButton, TextView contentText,
            ImageView prizeImage, Button inviteButton, TextView titleText, ImageView fireworkImage) {
        super(0, root, bindingComponent);
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.prizeImage = prizeImage;
        this.inviteButton = inviteButton;
        this.titleText = titleText;
        this.fireworkImage = fireworkImage;
    }
}
