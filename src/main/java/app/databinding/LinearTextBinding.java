/*
 * Abstract holder for a LinearLayout container with one label text; the constructor stores both
 * views after handing zero, the root and the binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView label;

  public LinearTextBinding(Object bindingComponent, View root,
      LinearLayout container, TextView label) {
    super(0, root, bindingComponent);
    this.container = container;
    this.label = label;
  }
}
