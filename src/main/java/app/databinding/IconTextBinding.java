/*
 * Abstract binding base holding an icon image view and a label text view as final fields, both set
 * once by its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
 public final ImageView icon;
 public final TextView label;

public IconTextBinding(Object dataBindingComponent, View root_view, ImageView icon , TextView label) {
      super(0,root_view,dataBindingComponent);
    this.icon=icon;
    this.label=label;
  }
}
