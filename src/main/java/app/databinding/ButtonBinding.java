/*
 * Abstract holder that keeps one Button reference, textView3, for a layout binding built on
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
    public final Button textView3;

    public ButtonBinding(Object bindingComponent, View root
            , Button textView3) {
        super(0, root, bindingComponent);
        this.textView3 = textView3;
    }
}
