/*
 * Abstract binding that keeps a row's container layout and its name and value text views as final
 * fields; a subclass supplies them after the component and root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {

    public final LinearLayout infoContainer;
    public final TextView nameText;
    public final TextView valueText;

    public InfoRowBinding(Object bindingComponent, View root
            , LinearLayout infoContainer, TextView nameText, TextView valueText) {
        super(0, root, bindingComponent);
        this.infoContainer = infoContainer;
        this.nameText = nameText;
        this.valueText = valueText;
    }
}
