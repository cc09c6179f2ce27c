package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing a single image view; field id 0 means it observes no objects.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    /** The same view (iv_close) under the name the video screen reads. */
    public final ImageView closeView;

    public ImageBaseBinding(Object parentComponent, View root, ImageView imageView) {
        super(0, root, parentComponent);
        this.imageView = imageView;
        this.closeView = imageView;
    }
}
