/*
 * Holds the views of an avatar list row, a root ConstraintLayout with an icon, a label and a
 * rounded avatar image, plus the CallEvent the row shows in mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView label;
    public final RoundedImageView avatar;
    // variables
    public app.message.CallEvent mItem;

    public AvatarItemBinding(Object _bindingComponent, View root_
, ConstraintLayout root, ImageView icon, TextView label, RoundedImageView avatar) {
        // The constructor passes the root view and component to ViewDataBinding and keeps the four
        // views, binding nothing itself.
        super(1, root_, _bindingComponent);
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.avatar = avatar;
    }
    public abstract void setItem(@Nullable app.message.CallEvent item);
}
