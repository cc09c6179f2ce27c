/*
 * Abstract binding that only holds references to two ImageViews and a title TextView. The
 * constructor sets them once, for subclasses and callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {


    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleText;

    public
    ImagePairBinding(final Object bindingComponent, final View root, final ImageView leftImage, final ImageView rightImage, final TextView titleText) {
        super(0, root, bindingComponent);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }

}
