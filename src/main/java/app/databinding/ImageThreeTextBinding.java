/*
 * Abstract holder for a row with an icon and three text views (title, subtitle, action); the
 * constructor passes zero, the root and the binding component to ViewDataBinding, then stores the
 * given views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageThreeTextBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final TextView action;

  public ImageThreeTextBinding(Object bindingComponent, View root,
      ImageView icon, TextView title, TextView subtitle, TextView action) {
    super(0, root, bindingComponent);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
  }
}
