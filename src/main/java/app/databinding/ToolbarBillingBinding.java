/*
 * Abstract binding that keeps two included bindings, a billing progress include and a toolbar
 * include, passed in by a subclass. Its superclass call passes 2 where the other bindings in this
 * package pass 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ToolbarBillingBinding extends ViewDataBinding {
    public final BillingProgressBinding progressInclude;
    public final IconTextBinding5 toolbarInclude;

    public ToolbarBillingBinding(Object bindingComponent, View root, BillingProgressBinding progressInclude, IconTextBinding5 toolbarInclude) {
        super(2, root, bindingComponent);
        this.progressInclude = progressInclude;
        this.toolbarInclude = toolbarInclude;
    }

}
