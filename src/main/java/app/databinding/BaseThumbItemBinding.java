package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Base of a binding with one thumbnail image and no variables. */
public abstract class BaseThumbItemBinding extends ViewDataBinding {
    public final ImageView ivThumb;

    public BaseThumbItemBinding(Object bindingComponent, View root, ImageView ivThumb) {
        super(0, root, bindingComponent);
        this.ivThumb = ivThumb;
    }
}
