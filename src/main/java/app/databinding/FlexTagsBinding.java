/*
 * Abstract binding that keeps a FlexboxLayout of tags and three text views as final fields,
 * assigned once in the constructor; the component and root come first, then the layout and the
 * three texts in order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTagsBinding extends ViewDataBinding {

    public final FlexboxLayout tagLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public FlexTagsBinding(Object bindingComponent, View root
            , FlexboxLayout tagLayout, TextView firstText, TextView secondText
            , TextView thirdText) {
        super(0, root, bindingComponent);
        this.tagLayout = tagLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
