/*
 * Holds a container, a layered image view and a round avatar, plus a selected flag whose setter
 * each subclass must provide.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SelectableImageBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final MultiLayerImageView imageLayer;
    public final RoundedImageView avatarView;

    /**
     * selected defaults to false and is never written here, so only subclass code such as
     * setSelected can change it.
     */
    public boolean selected;

    public SelectableImageBinding(Object bindingComponent, View view, LinearLayout container, MultiLayerImageView imageLayer, RoundedImageView avatarView) {
        super(0x0, view, bindingComponent);

        this.container = container;
        this.imageLayer = imageLayer;
        this.avatarView = avatarView;
    }

    public abstract void setSelected(boolean selected);

}
