/*
 * Abstract binding for an avatar item that holds a round avatar, a layered image, and name and
 * subtitle TextViews, all fixed at construction. selected is a plain field, subclasses supply
 * setSelected, and the base is given 0 as its first argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarBinding4 extends ViewDataBinding  {

    public boolean selected;
    public final RoundedImageView avatar;
    public final MultiLayerImageView image;
    public final TextView nameView;
    public final TextView subtitleView;

    public AvatarBinding4(Object bindingComponent, View root_
        , MultiLayerImageView image, TextView nameView, TextView subtitleView, RoundedImageView avatar) {
        super(0, root_, bindingComponent);
        this.avatar = avatar;
        this.image = image;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSelected(boolean selected);
}
