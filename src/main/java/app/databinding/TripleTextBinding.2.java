package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class that holds three text views.
 */
public abstract class TripleTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public TripleTextBinding(Object bindingComponent, View view, TextView firstText, TextView secondText, TextView thirdText) {
        // The 0x0 passed as the first argument matches the absence of observed fields in the
        // subclasses.
        super(0x0, view, bindingComponent);

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
