/*
 * Abstract binding that holds the views of a footer block as final fields, set once by the
 * constructor for subclasses to bind: two dividers around a linear body, plus a header text and a
 * footer text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {

    public final View dividerTop;
    public final LinearLayout bodyLayout;
    public final View dividerBottom;
    public final TextView headerView;
    public final TextView footerView;

    public FooterBinding(Object bindingComponent, View root, View dividerTop, LinearLayout bodyLayout,
            View dividerBottom, TextView headerView, TextView footerView) {
        super(0, root, bindingComponent);
        this.dividerTop = dividerTop;
        this.bodyLayout = bodyLayout;
        this.dividerBottom = dividerBottom;
        this.headerView = headerView;
        this.footerView = footerView;
    }
}
