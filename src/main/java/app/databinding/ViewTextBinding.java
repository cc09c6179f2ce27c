/*
 * Abstract holder that keeps a separator view and a label as public final fields, set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBinding extends ViewDataBinding {
  public final View separator;
  public final TextView label;

public ViewTextBinding(Object _bindingComponent, View _root, View separator, TextView label) {
    super(0, _root, _bindingComponent);
    this.separator = separator;
    this.label = label;
  }
}
