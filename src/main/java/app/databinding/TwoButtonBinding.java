/*
 * Holds two Buttons and two TextViews, each assigned once in the constructor. The constructor
 * takes the root first and the binding component last, and its argument order (both buttons, then
 * both texts) differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final Button secondButton;
  @NonNull
  public final TextView secondText;
public TwoButtonBinding(View rootView, Button firstButton, Button secondButton,
      TextView firstText, TextView secondText, Object bindingComponent) {
    super(0, rootView, bindingComponent);
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.secondButton = secondButton;
    this.secondText = secondText;
  }
}
