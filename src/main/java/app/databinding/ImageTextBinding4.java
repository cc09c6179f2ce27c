/*
 * Abstract holder for an image and a text view, with an extra Object field that the first
 * constructor fills with a third view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ImageTextBinding4 extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;
    public Object tag;

    public ImageTextBinding4(Object obj, View view, View view2, ImageView imageView2, TextView textView2) {
        super(0, view, obj);
        this.tag = view2;
        this.imageView = imageView2;
        this.textView = textView2;
    }

    /**
     * Leaves tag null; an Object field need not be assigned, but both final fields must be set in
     * each constructor.
     */
    public ImageTextBinding4(Object obj, View view, RoundedImageView roundedImageView, TextView textView2) {
        super(0, view, obj);
        this.imageView = roundedImageView;
        this.textView = textView2;
    }
}
