/*
 * Abstract binding for a dialog with two text inputs, close and confirm icons and a hint text. The
 * constructor stores each view once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBinding extends ViewDataBinding {

    public final EditText contentInput;
    public final ImageView closeIcon;
    public final ImageView confirmIcon;
    public final EditText nameInput;
    public final TextView hintText;

    /**
     * Parameter order differs from field order: nameInput comes before contentInput here, so check
     * positions when calling.
     */
    public InputDialogBinding(Object _bindingComponent, View _root, EditText nameInput, EditText contentInput, ImageView closeIcon, ImageView confirmIcon, TextView hintText) {
        super(0, _root, _bindingComponent);
        this.nameInput = nameInput;
        this.contentInput = contentInput;
        this.closeIcon = closeIcon;
        this.confirmIcon = confirmIcon;
        this.hintText = hintText;
    }


}
