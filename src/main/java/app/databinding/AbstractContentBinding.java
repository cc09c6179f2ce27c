/*
 * Base binding that holds one nested ButtonBinding as contentBinding; a concrete subclass supplies
 * it at construction and passes 1 as the first super argument.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContentBinding extends ViewDataBinding {
    public final ButtonBinding contentBinding;

    public AbstractContentBinding(Object _bindingComponent, View _root, ButtonBinding contentBinding) {
        super(1, _root, _bindingComponent);
        this.contentBinding = contentBinding;
    }
}
