/*
 * Abstract base that keeps references to three text views, each passed once to the constructor and
 * fixed afterwards, with no variable fields or setters of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding3 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ThreeTextBinding3(Object _bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText) {
        super(0, root, _bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
