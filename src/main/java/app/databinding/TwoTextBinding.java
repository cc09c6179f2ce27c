/*
 * Abstract binding that keeps two final TextView references, assigned once from its constructor
 * arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {


    public final TextView firstText;
    public final TextView secondText;

    public
    TwoTextBinding(final Object bindingComponent, final View root, final TextView firstText, final TextView secondText) {
        super(0, root, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
