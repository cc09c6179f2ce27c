/*
 * Abstract binding that pairs an icon ImageView with a label TextView as public final fields,
 * leaving any data logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    public ImageTextBinding3(Object _bindingComponent, View _root, ImageView icon, TextView label) {
        super(0, _root, _bindingComponent);
        this.icon = icon;
        this.label = label;
    }
}
