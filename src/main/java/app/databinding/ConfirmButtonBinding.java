/*
 * Abstract base that keeps a confirm button and its ConstraintLayout root as final fields. The 0
 * passed to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmButtonBinding extends ViewDataBinding {

    public View.OnClickListener mClickListener;

    public ConfirmButtonBinding(Object _bindingComponent, View _root, android.widget.Button confirmButton, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(0, _root, _bindingComponent);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
    }

    public final android.widget.Button confirmButton;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

}
