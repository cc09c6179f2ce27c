package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding three text views, kept in first, second, third order.
 */
public abstract class TripleTextBinding extends ViewDataBinding {
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;

public TripleTextBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText, TextView thirdText) {
    // Passes 0 observable fields, since nothing is observed.
    super(0, _root, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
