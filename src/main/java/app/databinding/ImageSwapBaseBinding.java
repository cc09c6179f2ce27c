/*
 * Abstract base holding a front and a back ImageView in final fields for subclasses, plus an
 * imageUrl field and an abstract setImageUrl that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageSwapBaseBinding extends ViewDataBinding {
        public final ImageView frontImage;
        public final ImageView backImage;
        public String imageUrl;

    public ImageSwapBaseBinding(Object _bindingComponent, View _root, ImageView frontImage, ImageView backImage) {
        super(0, _root, _bindingComponent);
        this.frontImage = frontImage;
        this.backImage = backImage;
    }

    public abstract void setImageUrl(String imageUrl);
}
