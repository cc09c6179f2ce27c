/*
 * Base binding that gives a concrete subclass three final TextView fields, assigned in constructor
 * order first, second, third, and passes 0 as the first super argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractThreeTextBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public AbstractThreeTextBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText, TextView thirdText) {
        super(0, _root, _bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
