/*
 * Holds a start icon, an end icon and their ConstraintLayout for a subclass binding. The
 * constructor takes startIcon before endIcon, even though the fields are declared the other way
 * round.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {
    public final ImageView endIcon;
    public final ConstraintLayout container;
    public final ImageView startIcon;

    public IconPairBinding(Object _bindingComponent, View _root, ImageView startIcon, ImageView endIcon, ConstraintLayout container) {
        super(0, _root, _bindingComponent);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.container = container;
    }
}
