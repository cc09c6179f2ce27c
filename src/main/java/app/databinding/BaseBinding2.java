/*
 * Abstract base that only forwards the root view and binding component to ViewDataBinding and
 * holds no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {


    public BaseBinding2(
            View root,
            Object bindingComponent) {
        super(0, root, bindingComponent);
    }

}
