/*
 * Abstract base that keeps one title TextView, passed in by a subclass, alongside the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {

    public final TextView titleView;

    public TitleBinding2(Object bindingComponent, View root, TextView titleView) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
    }
}
