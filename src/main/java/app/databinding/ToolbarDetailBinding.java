/*
 * Keeps final references to the title bar's back button, confirm button, title and container, set
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the detail pages' title bar (toolbar_detail) that DetailToolbar inflates: back button,
 * title, confirm button; the bar's root is its background.
 */
public abstract class ToolbarDetailBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView confirmButton;
    public final LinearLayout root;
    public final LinearLayout background;
    public final TextView titleText;

    public ToolbarDetailBinding(Object bindingComponent, View view, ImageView backButton,
            ImageView confirmButton, LinearLayout root, TextView titleText) {
        // The binding's root is passed as view, so the root field below takes the LinearLayout
        // passed separately, which is not necessarily the same view.
        super(0, view, bindingComponent);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.root = root;
        // background is the same LinearLayout as root, not a separate view, so changing the
        // background, padding or visibility through one field changes the other too.
        this.background = root;
        this.titleText = titleText;
    }
}
