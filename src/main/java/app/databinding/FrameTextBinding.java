/*
 * Abstract holder for a layout with a FrameLayout and a TextView. It also holds two variables, a
 * click listener and a TypefacePair view model, which this class stores but never reads.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.user.TypefacePair;

public abstract class FrameTextBinding extends ViewDataBinding {
    /**
     * Not assigned in this class, so it stays null unless set from outside.
     */
    public View.OnClickListener mClickHandler;

    public TypefacePair mViewModel;

    public final FrameLayout frameLayout;
    public final TextView textView;

    public FrameTextBinding(Object bindingComponent, View root
            , FrameLayout frameLayout, TextView textView) {
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.textView = textView;
    }
}
