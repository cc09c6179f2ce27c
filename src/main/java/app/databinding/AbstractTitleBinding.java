/*
 * Base for bindings that show a title, subtitle and content over a header binding, a layout and
 * three text views; it declares abstract setters for the three values, which the non-final
 * CharSequence fields can hold.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {
    public CharSequence mTitle;
    public CharSequence mSubtitle;
    public CharSequence mContent;
    public final DualButtonBinding2 mHeader;
    public final LinearLayout mLayout;
    public final TextView mFirstText;
    public final TextView mSecondText;
    public final TextView mThirdText;

    public AbstractTitleBinding(Object bindingComponent, View root,
                                DualButtonBinding2 header, LinearLayout layout,
                                TextView firstText, TextView secondText, TextView thirdText) {
        // Passes 1 as the count of observed local fields, unlike the zero used by the other
        // abstract bindings here; this is also the only one of them that holds a child binding,
        // mHeader.
        super(1, root, bindingComponent);
        this.mHeader = header;
        this.mLayout = layout;
        this.mFirstText = firstText;
        this.mSecondText = secondText;
        this.mThirdText = thirdText;
    }

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setContent(CharSequence content);

}
