/*
 * Keeps two image views for a subclass; the constructor stores its first and second arguments
 * under firstImage and secondImage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding2 extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;

    public TwoImageBinding2(Object objectLocalField, View view, ImageView firstImage, ImageView secondImage) {
        super(0, view, objectLocalField);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
