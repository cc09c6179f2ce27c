package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.user.TypefacePair;

/**
 * Binding base for a frame holding one text view, with a click handler and a typeface pair as
 * bound values.
 */
public abstract class FrameTextBinding extends ViewDataBinding {
    public View.OnClickListener mClickHandler;

    public TypefacePair mViewModel;

    public final FrameLayout frameTextContainer;
    public final TextView textView8;

    public FrameTextBinding(Object bindingComponent, View root
            , FrameLayout frameTextContainer, TextView textView8) {
        // Zero observed local fields.
        super(0, root, bindingComponent);
        this.frameTextContainer = frameTextContainer;
        this.textView8 = textView8;
    }
}
