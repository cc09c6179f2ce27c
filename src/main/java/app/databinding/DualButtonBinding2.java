/*
 * Abstract binding for a bar of two StateAnimatorButtons inside a LinearLayout. The constructor
 * fixes the view fields and passes 0 to the base. leftText and rightText are plain fields, and
 * subclasses supply their setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class DualButtonBinding2 extends ViewDataBinding  {

    public String leftText;
    public String rightText;
    public final LinearLayout buttonBar;
    public final StateAnimatorButton leftButton;
    public final StateAnimatorButton rightButton;

    public DualButtonBinding2(Object bindingComponent, View root_
        , StateAnimatorButton leftButton, StateAnimatorButton rightButton, LinearLayout buttonBar) {
        super(0, root_, bindingComponent);
        this.buttonBar = buttonBar;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setLeftText(String leftText);
    public abstract void setRightText(String rightText);
}
