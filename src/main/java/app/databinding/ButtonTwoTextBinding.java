/*
 * Abstract holder for a layout with one button and two text views; unlike most siblings the root
 * comes first and the binding component last in the constructor, which passes zero, the root and
 * the component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTwoTextBinding extends ViewDataBinding {
  public final Button button;

  public final TextView title;

  public final TextView message;

  public ButtonTwoTextBinding(View _root, Button button, TextView title, TextView message,
      Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.button = button;
    this.title = title;
    this.message = message;
  }
}
