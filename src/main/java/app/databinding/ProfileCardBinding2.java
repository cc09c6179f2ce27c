package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a card with a close image and four text views.
 */
public abstract class ProfileCardBinding2 extends ViewDataBinding {
    // views
    public final ImageView closeImage;
    public final TextView copyPasswordText;
    public final TextView copyIdText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Takes the views in layout order: close, title, subtitle, copy id, copy password.
     */
    public ProfileCardBinding2(Object component, View root, ImageView closeImage, TextView titleText, TextView subtitleText, TextView copyIdText, TextView copyPasswordText) {
        super(0, root, component);
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.copyIdText = copyIdText;
        this.copyPasswordText = copyPasswordText;
    }
}
