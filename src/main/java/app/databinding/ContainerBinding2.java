/*
 * Abstract binding base that holds one final LinearLayout reference, set once by the subclass
 * constructor together with the root view and binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {

    public final LinearLayout container;

    public ContainerBinding2(Object _bindingComponent, View _root, LinearLayout container
        ) {
        super(0, _root, _bindingComponent
            );
        this.container = container;
    }
}
