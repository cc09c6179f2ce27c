/*
 * Abstract base that keeps an edit bar's EditText, its LinearLayout container and the left and
 * right ImageButtons as final public fields, set once by the constructor for concrete bindings to
 * read.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EditBarBinding extends ViewDataBinding {
    public final EditText editText;
    public final LinearLayout container;
    public final ImageButton leftButton;
    public final ImageButton rightButton;

    /**
     * No argument is checked, so a null view is stored as null.
     */
    public EditBarBinding(Object parentComponent, View root, EditText editText, LinearLayout container, ImageButton leftButton, ImageButton rightButton) {
        super(0, root, parentComponent);
        this.editText = editText;
        this.container = container;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
