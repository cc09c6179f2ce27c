/*
 * Abstract base that holds a button, an image and their ConstraintLayout container as fixed view
 * references, set once in the constructor. It also has a public click listener field, and
 * subclasses define how it is handled in setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding2 extends ViewDataBinding {
    public final Button button;
    public final ImageView imageView;
    public final ConstraintLayout container;

    /**
     * Not final, so subclass code can store a listener here; it stays null until then.
     */
    public View.OnClickListener clickListener;

    public ButtonCardBinding2(Object _bindingComponent, View root,
                                 Button button,
                                 ImageView imageView,
                                 ConstraintLayout container) {
        super(0, root, _bindingComponent);
        this.button = button;
        this.imageView = imageView;
        this.container = container;
    }

    public abstract void setClickListener(View.OnClickListener listener);
}
