/*
 * Holds a button, an icon and two text views of an action layout for subclass bindings; the
 * constructor passes the root and binding component to ViewDataBinding with zero observed local
 * fields and keeps each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractActionBinding extends ViewDataBinding {
    public final Button mButton;
    public final ImageView mIcon;
    public final TextView mTitle;
    public final TextView mDescription;

    public AbstractActionBinding(View root, Button button, ImageView icon, TextView title,
                                 TextView description, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.mButton = button;
        this.mIcon = icon;
        this.mTitle = title;
        this.mDescription = description;
    }

}
