/*
 * Abstract base that keeps one ImageView reference, set once in the constructor and fixed
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public SingleImageBinding2(Object _bindingComponent, View root, ImageView imageView) {
        super(0, root, _bindingComponent);
        this.imageView = imageView;
    }
}
