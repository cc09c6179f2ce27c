/*
 * Abstract binding that holds an ImageView and two boolean fields. Their setters are abstract, so
 * each subclass decides how selected and visibleState affect the icon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchStateBinding extends ViewDataBinding {


    public boolean selected;
    public boolean visibleState;
    public final ImageView iconImage;

    public abstract void setSelected(boolean selectedFlag);

    public abstract void setVisibleState(boolean enabledFlag);

    public
    SwitchStateBinding(final Object bindingComponent, final View root, final ImageView iconImage) {
        super(0, root, bindingComponent);
        this.iconImage = iconImage;
    }

}
