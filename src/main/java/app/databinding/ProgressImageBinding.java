/*
 * Pairs an ImageView with a ContentLoadingProgressBar as final fields, so a subclass binding has
 * both views of the same layout in one place.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ContentLoadingProgressBar progressBar;

    public ProgressImageBinding(Object _bindingComponent, View _root, ImageView imageView, ContentLoadingProgressBar progressBar) {
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
}
