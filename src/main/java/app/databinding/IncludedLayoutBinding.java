package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of the layout the live room includes in its viewStub slot (fragment_waiting);
 * the live room reads no view of it.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {

    public IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(localFieldCount, root, bindingComponent);
    }
}
