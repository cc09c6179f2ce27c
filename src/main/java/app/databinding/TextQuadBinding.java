/*
 * Abstract base binding holding four TextViews in the fields firstText to fourthText. It passes 0,
 * the root and the component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextQuadBinding extends ViewDataBinding
{
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;
    
    /**
     * Parameters arrive in first-to-fourth order; the fields are declared in a different order.
     */
    public TextQuadBinding(final Object component, final View view, final TextView firstText, final TextView secondText, final TextView thirdText, final TextView fourthText) {
        super(0, view, component);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
