/*
 * Holds three text views of one dialog as final fields, set once by the constructor in the order
 * they are passed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the migration-success dialog's layout (dialog_migrate_success, TitleDescOkBinding): the
 * description, the title and the OK text. Written from its subclass and from MigrateSuccessDialog,
 * which fills the first and clicks the third.
 */
public abstract class TripleTextBinding2 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The fields are named only by position, so a subclass that swaps two arguments still compiles
     * and puts the wrong text on screen.
     */
    public TripleTextBinding2(Object bindingComponent, View root, TextView firstText, TextView secondText,
            TextView thirdText) {
        super(0, root, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
