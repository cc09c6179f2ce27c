/*
 * Stores two text views, passed in by a subclass constructor, in public final fields for direct
 * access.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    public DualTextBinding(Object bindingComponent, View view, TextView firstText, TextView secondText) {
        super(0x0, view, bindingComponent);

        this.firstText = firstText;
        this.secondText = secondText;
    }

}
