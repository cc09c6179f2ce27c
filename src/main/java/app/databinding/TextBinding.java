/*
 * Abstract binding that keeps a text value in a public field; subclasses decide how setText stores
 * and applies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public String text;

    public TextBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public abstract void setText(String text);
}
