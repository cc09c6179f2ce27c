/*
 * Abstract holder that keeps an image view and three text views as public final fields, set once
 * in the constructor, and passes the root view and binding component on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  public final ImageView icon;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView actionText;

public ImageTextBinding2(Object _bindingComponent, View _root, ImageView icon, TextView titleText, TextView subtitleText, TextView actionText) {
    super(0, _root, _bindingComponent);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
