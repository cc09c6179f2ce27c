/*
 * Abstract binding base holding an icon, a MultiLayerImageView, a label and a rounded avatar, plus
 * an expanded flag. The constructor stores only the views. setExpanded is abstract, so what
 * expanding does is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MultiLayerBinding extends ViewDataBinding {
    /**
     * Defaults to false; the constructor does not set it.
     */
    public boolean expanded;
    public final ImageView iconView;
    public final MultiLayerImageView imageView;
    public final TextView labelText;
    public final RoundedImageView avatarImage;

    public MultiLayerBinding(Object component, View root, ImageView iconView, MultiLayerImageView imageView, TextView labelText, RoundedImageView avatarImage) {
        super(0, root, component);
        this.iconView = iconView;
        this.imageView = imageView;
        this.labelText = labelText;
        this.avatarImage = avatarImage;
    }

    public abstract void setExpanded(boolean expanded);
}
