/*
 * Abstract binding that holds one final TextView reference, set from its constructor argument for
 * subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {


    public final TextView titleText;

    public
    SingleTextBinding(final Object bindingComponent, final View root, final TextView titleText) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
    }

}
