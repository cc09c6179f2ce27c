/*
 * Holds the positive and negative Buttons of a two-button layout, set once in the constructor; the
 * base class receives 0 before the root and the binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding2 extends ViewDataBinding {

    // views
    public final Button btnPositive;
    public final Button btnNegative;

    public ButtonPairBinding2(Object _bindingComponent, View root_
, Button btnPositive, Button btnNegative) {
        super(0, root_, _bindingComponent);
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
    }
}
