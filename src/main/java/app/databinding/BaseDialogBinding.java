/*
 * Abstract data-binding holder for a dialog layout: a subclass constructor hands in the root view,
 * the binding component and six child views, which go into final fields, while the click listener
 * stays mutable and is left to each subclass's setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
    public final View footerView;
    public final View headerView;
    public final ConstraintLayout contentLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    /**
     * Left null by this constructor; only the six views are assigned here.
     */
    public View.OnClickListener clickListener;

    public BaseDialogBinding(Object obj, View view, View headerView, ConstraintLayout contentLayout,
                             TextView primaryText, TextView secondaryText, TextView tertiaryText, View footerView) {
        // The binding component arrives first but is passed last to the superclass, after 0 and
        // the root view.
        super(0, view, obj);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footerView = footerView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
