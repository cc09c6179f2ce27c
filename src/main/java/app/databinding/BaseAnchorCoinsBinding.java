/*
 * An abstract data-binding base that stores the chat header's views in final fields, passed in
 * once by its subclass. The chat screen fills and wires them; this class holds no logic and makes
 * no null checks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding of the chat header (item_chat_header): back and report buttons, the peer's name,
 * online status and coins.
 */
public abstract class BaseAnchorCoinsBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final RoundedImageView statusIcon;
    /**
     * Holds the status views; statusIcon and statusText are separate fields, so each must be
     * updated on its own.
     */
    public final LinearLayout statusContainer;
    public final ImageView reportButton;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView coinsText;

    /**
     * Three TextViews come last (nameText, statusText, coinsText). Passing them in another order
     * compiles but puts, for example, the coins where the name belongs.
     */
    public BaseAnchorCoinsBinding(Object bindingComponent, View root, AppCompatImageView backButton,
            RoundedImageView statusIcon, LinearLayout statusContainer, ImageView reportButton,
            TextView nameText, TextView statusText, TextView coinsText) {
        super(0, root, bindingComponent);
        this.backButton = backButton;
        this.statusIcon = statusIcon;
        this.statusContainer = statusContainer;
        this.reportButton = reportButton;
        this.nameText = nameText;
        this.statusText = statusText;
        this.coinsText = coinsText;
    }
}
