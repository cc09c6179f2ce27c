/*
 * Abstract base keeping a title TextView and a message TextView from its layout as public final
 * fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextViewBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView message;
    
    public TwoTextViewBinding(final Object bindingComponent, final View view, final TextView title, final TextView message) {
        super(0, view, bindingComponent);
        this.title = title;
        this.message = message;
    }
}
