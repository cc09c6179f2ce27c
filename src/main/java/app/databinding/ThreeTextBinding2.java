/*
 * Abstract base binding that keeps final references to three text views given by a subclass
 * constructor; it passes zero observed local fields to ViewDataBinding and has no bind logic of
 * its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
      public ThreeTextBinding2(Object _bindingComponent, View _root
        , TextView firstText
        , TextView secondText
        , TextView thirdText
    ) {
        super(0, _root, _bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
}
