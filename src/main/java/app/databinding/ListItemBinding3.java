package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that keeps a list item's header and body layouts, an icon image, a label text
 * and a footer layout as final fields, assigned once in the constructor; subclasses pass them in
 * that order, after the component and root.
 */
public abstract class ListItemBinding3 extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final ImageView iconView;
    public final TextView labelText;
    public final LinearLayout footerLayout;

    public ListItemBinding3(Object bindingComponent, View root
            , LinearLayout headerLayout, LinearLayout bodyLayout, ImageView iconView
            , TextView labelText, LinearLayout footerLayout) {
        super(0, root, bindingComponent);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.iconView = iconView;
        this.labelText = labelText;
        this.footerLayout = footerLayout;
    }
}
