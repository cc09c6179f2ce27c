/*
 * Abstract base that holds an ImageView and two TextViews, one for a name and one for a time, and
 * passes the root and binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView nameView;

    public final TextView timeView;

    public ProfileHeaderBinding(View root, ImageView imageView, TextView nameView,
                                   TextView timeView, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.imageView = imageView;
        this.nameView = nameView;
        this.timeView = timeView;
    }
}
