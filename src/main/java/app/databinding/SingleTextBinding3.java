/*
 * Abstract base that keeps one TextView from its layout in a public final field for subclasses and
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    public final TextView text;
    
    public SingleTextBinding3(final Object bindingComponent, final View view, final TextView text) {
        super(0, view, bindingComponent);
        this.text = text;
    }
}
