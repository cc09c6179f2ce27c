/*
 * Holds four text views for subclass bindings; the constructor passes the root and binding
 * component to ViewDataBinding with zero observed local fields and stores the views in the order
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractQuadTextBinding extends ViewDataBinding {
    public final TextView mFirstText;
    public final TextView mSecondText;
    public final TextView mThirdText;
    public final TextView mFourthText;

    public AbstractQuadTextBinding(Object bindingComponent, View root, TextView firstText,
                                   TextView secondText, TextView thirdText, TextView fourthText) {
        super(0, root, bindingComponent);
        this.mFirstText = firstText;
        this.mSecondText = secondText;
        this.mThirdText = thirdText;
        this.mFourthText = fourthText;
    }

}
