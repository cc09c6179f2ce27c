/*
 * Abstract binding that keeps one title text view as a final field, passed in after the component
 * and root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    public final TextView titleView;

    public SingleTextBinding4(Object bindingComponent, View root
            , TextView titleView) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
    }
}
