/*
 * Abstract binding base holding an icon and two texts. Unlike the other abstract bases here, its
 * constructor takes the root first and the component last.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    public IconTextBinding3(View root, ImageView iconView, TextView titleText, TextView subtitleText, Object component) {
        super(0, root, component);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
