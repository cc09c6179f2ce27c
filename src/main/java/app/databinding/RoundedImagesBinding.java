/*
 * Abstract binding that holds three rounded image views in final fields, with no variables or
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedImagesBinding extends ViewDataBinding {

    public final RoundedImageView imageOne;
    public final RoundedImageView imageThree;
    public final RoundedImageView imageTwo;

    /**
     * The second and third parameters are imageTwo then imageThree, the reverse of the field
     * declaration order.
     */
    public RoundedImagesBinding(Object _bindingComponent, View _root, RoundedImageView imageOne, RoundedImageView imageTwo, RoundedImageView imageThree) {
        super(0, _root, _bindingComponent);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }


}
