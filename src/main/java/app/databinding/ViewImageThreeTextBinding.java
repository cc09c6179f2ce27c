/*
 * Abstract holder for an icon row with three texts plus an extra divider view; the constructor
 * passes zero, the root and the binding component to ViewDataBinding, then stores all five views
 * in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewImageThreeTextBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final TextView action;

  public ViewImageThreeTextBinding(Object bindingComponent,
      View root, View divider, ImageView icon, TextView title,
      TextView subtitle, TextView action) {
    super(0, root, bindingComponent);
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
  }
}
