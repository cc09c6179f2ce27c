/*
 * Abstract holder for a title and subtitle text pair; the constructor forwards zero, the root and
 * the binding component to ViewDataBinding before storing both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding3 extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public TwoTextBinding3(Object bindingComponent, View root,
      TextView title, TextView subtitle) {
    super(0, root, bindingComponent);
    this.title = title;
    this.subtitle = subtitle;
  }
}
