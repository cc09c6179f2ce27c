/*
 * Keeps one image view, handed in by a subclass constructor, in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public ImageBinding(Object bindingComponent, View view, ImageView imageView) {
        super(0x0, view, bindingComponent);

        this.imageView = imageView;
    }

}
