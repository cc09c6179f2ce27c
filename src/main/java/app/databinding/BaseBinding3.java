/*
 * A binding base with no view fields that only passes its root view and component to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class BaseBinding3 extends androidx.databinding.ViewDataBinding {

    public BaseBinding3(Object _bindingComponent, View root_
) {
        super(0, root_, _bindingComponent);
    }
}
