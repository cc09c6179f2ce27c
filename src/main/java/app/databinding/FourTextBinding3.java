/*
 * Stores four text views as final fields, given by a subclass in first-to-fourth order; subclasses
 * implement refreshViews to update them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds four text views fixed at construction; refreshViews is left to subclasses.
 */
public abstract class FourTextBinding3 extends ViewDataBinding {
    public FourTextBinding3(View view, TextView first, TextView second, TextView third, TextView fourth, Object obj) {
        // Zero observable local fields: nothing is observed.
        super(0, view, obj);
        firstText = first;
        secondText = second;
        thirdText = third;
        fourthText = fourth;
    }

    /**
     * These final fields can be assigned in the constructor above even though they are declared
     * below it.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public abstract void refreshViews();
}
