/*
 * Abstract holder keeping one LoadingView reference for its layout, with 0 passed as the first
 * ViewDataBinding constructor argument.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.random.LoadingView;

public abstract class LoadingViewBinding extends ViewDataBinding {
    public final LoadingView loadingView;

    public LoadingViewBinding(Object bindingComponent, View root
            , LoadingView loadingView) {
        super(0, root, bindingComponent);
        this.loadingView = loadingView;
    }
}
