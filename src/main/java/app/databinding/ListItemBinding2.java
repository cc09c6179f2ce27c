/*
 * Abstract binding for a list row. The constructor stores its container, icon, divider, label and
 * rounded avatar in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListItemBinding2 extends ViewDataBinding {

    public final LinearLayout container;
    public final View divider;
    public final RoundedImageView avatar;
    public final TextView label;
    public final ImageView icon;
    /**
     * The constructor does not assign this, so it stays null until something stores a
     * ChatMessageInfo in it.
     */
    public app.message.ChatMessageInfo viewModel;

    public ListItemBinding2(Object _bindingComponent, View _root, LinearLayout container, ImageView icon, View divider, TextView label, RoundedImageView avatar) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.icon = icon;
        this.divider = divider;
        this.label = label;
        this.avatar = avatar;
    }


}
