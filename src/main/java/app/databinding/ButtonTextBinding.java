/*
 * Abstract view holder for a layout with one Button and one TextView; a concrete subclass passes
 * both views in once, and they stay fixed as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final Button button;
    public final TextView textView;

    public ButtonTextBinding(Object _bindingComponent, View _root, Button button,
            TextView textView) {
        super(0, _root, _bindingComponent);
        this.button = button;
        this.textView = textView;
    }

}
