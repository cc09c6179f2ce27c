/*
 * Abstract holder that stores three text views and two plain views as public final fields,
 * assigned once in the constructor after the root is handed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTextsBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView subtitle;
  public final View divider;
  public final TextView caption;
  public final View footer;

public ViewTextsBinding(Object _bindingComponent, View _root, TextView title, TextView subtitle, View divider, TextView caption, View footer) {
    super(0, _root, _bindingComponent);
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.caption = caption;
    this.footer = footer;
  }
}
