/*
 * Abstract ViewDataBinding base with no views; its constructor only forwards the root view and the
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
