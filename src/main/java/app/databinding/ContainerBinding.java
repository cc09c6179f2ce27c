/*
 * Abstract holder that keeps a root FrameLayout and a divider view passed by subclasses, with no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final View divider;
    public final FrameLayout rootLayout;

    public ContainerBinding(Object obj, View view, FrameLayout frameLayout, View view2) {
        super(0, view, obj);
        this.rootLayout = frameLayout;
        this.divider = view2;
    }
}
