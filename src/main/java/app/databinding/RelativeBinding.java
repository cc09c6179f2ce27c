/*
 * Abstract base holding an ImageView, a RelativeLayout, a FrameLayout and two TextViews as final
 * public fields, each set once by the constructor and never reassigned, for concrete bindings to
 * read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RelativeLayout container;
    public final FrameLayout frame;
    public final TextView firstText;
    public final TextView secondText;

    public RelativeBinding(Object parentComponent, View root, ImageView icon, RelativeLayout container, FrameLayout frame, TextView firstText, TextView secondText) {
        super(0, root, parentComponent);
        this.icon = icon;
        this.container = container;
        this.frame = frame;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
