package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.ShareDialog;

/**
 * Holds an ImageView and a TextView plus a share-dialog listener. Subclasses implement setHandler,
 * and mHandler stays null until one is set.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  /**
   * Public and non-final, so it can also be replaced directly, not only through setHandler.
   */
  public ShareDialog.ShareDialogListener mHandler;
  @NonNull
  public final TextView textView;
public ImageTextBinding(Object _bindingComponent, View _root, ImageView imageView,
      TextView textView) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
    this.textView = textView;
  }
  public abstract void setHandler(@Nullable ShareDialog.ShareDialogListener Handler);
}
