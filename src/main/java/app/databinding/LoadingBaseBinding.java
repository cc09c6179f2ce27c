/*
 * Abstract base that keeps the ContentLoadingProgressBar passed in by a subclass in a final field,
 * so callers reach the bar through the binding.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBaseBinding extends ViewDataBinding {
        public final ContentLoadingProgressBar progressBar;

    public LoadingBaseBinding(Object _bindingComponent, View _root, ContentLoadingProgressBar progressBar) {
        super(0, _root, _bindingComponent);
        this.progressBar = progressBar;
    }

}
