/*
 * Abstract binding that keeps two final ImageView references, assigned once from its constructor
 * arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {


    public final ImageView firstImage;
    public final ImageView secondImage;

    public
    TwoImageBinding(final Object bindingComponent, final View root, final ImageView firstImage, final ImageView secondImage) {
        super(0, root, bindingComponent);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

}
