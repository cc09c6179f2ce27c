/*
 * Abstract holder for a LinearLayout container with a title and a message text; its constructor
 * forwards zero, the root and the binding component to ViewDataBinding, then stores the three
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTwoTextBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView title;

  public final TextView message;

  public LinearTwoTextBinding(Object bindingComponent, View root,
      LinearLayout container, TextView title, TextView message) {
    super(0, root, bindingComponent);
    this.container = container;
    this.title = title;
    this.message = message;
  }
}
