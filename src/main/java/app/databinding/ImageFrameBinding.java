/*
 * Abstract base holding a frame layout and its image view. The frame is stored twice, as container
 * and as imageFrame, so both fields always point to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {

    public ImageFrameBinding(Object _bindingComponent, View _root, android.widget.FrameLayout container, android.widget.ImageView imageView) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.imageView = imageView;
        this.imageFrame = container;
    }

    public final android.widget.FrameLayout container;

    public final android.widget.ImageView imageView;
    // The frame under the name the call's emoji animation reads.
    public final android.widget.FrameLayout imageFrame;

}
