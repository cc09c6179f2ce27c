/*
 * Holds two image views for subclass bindings; the constructor passes zero observed local fields
 * to ViewDataBinding and stores each image in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImagePairBinding extends ViewDataBinding {
    public final ImageView mFirstImage;
    public final ImageView mSecondImage;

    public AbstractImagePairBinding(Object bindingComponent, View root,
                                    ImageView first, ImageView second) {
        super(0, root, bindingComponent);
        this.mFirstImage = first;
        this.mSecondImage = second;
    }


}
