/*
 * Abstract base holding a FrameLayout container and a title TextView. Subclasses implement
 * setText, and the text field is available for them to keep the value.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding2 extends ViewDataBinding {

    public final FrameLayout container;

    public final TextView titleView;

    public String text;

    public FrameTextBinding2(Object bindingComponent, View root, FrameLayout container, TextView titleView) {
        super(0, root, bindingComponent);
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setText(String text);

}
