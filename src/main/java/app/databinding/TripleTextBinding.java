package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class that holds three text views, kept in first, second, third order.
 */
public abstract class TripleTextBinding extends ViewDataBinding {
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;

public TripleTextBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText, TextView thirdText) {
    // Passes 0 observable fields, since nothing is observed. The 0x0 passed as the first argument
    // matches the absence of observed fields in the subclasses.
    super(0x0, _root, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
