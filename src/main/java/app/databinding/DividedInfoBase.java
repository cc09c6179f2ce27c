/*
 * Holds the cancel-deletion dialog's views, passed in by a subclass and stored one-to-one, next to
 * a mutable click listener field and an abstract setter that subclasses implement; no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the cancel-deletion dialog (dialog_cancel_deletion): a title and content split by two
 * dividers, and the e-mail and telephone texts that take the click listener.
 */
public abstract class DividedInfoBase extends ViewDataBinding {
    public final View horizontalDivide;
    public final ConstraintLayout clLayout;
    public final TextView tvEmail;
    public final TextView contentText;
    public final TextView tvTel;
    public final TextView tvTitle;
    public final View verticalDivide;
    /**
     * This field is not final and not set in the constructor, so it stays null until a
     * setClickListener implementation assigns it.
     */
    public View.OnClickListener clickListener;

    public DividedInfoBase(Object bindingComponent, View view, View horizontalDivide, ConstraintLayout clLayout,
            TextView tvEmail, TextView contentText, TextView tvTel, TextView tvTitle, View verticalDivide) {
        super(0, view, bindingComponent);
        this.horizontalDivide = horizontalDivide;
        this.clLayout = clLayout;
        this.tvEmail = tvEmail;
        this.contentText = contentText;
        this.tvTel = tvTel;
        this.tvTitle = tvTitle;
        this.verticalDivide = verticalDivide;
    }

    /**
     * The method is abstract, so each subclass decides how the listener is stored and applied to
     * tvEmail and tvTel.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
