/*
 * Abstract view holder for a list layout: the constructor takes the already-found title, icon,
 * recycler view, BeautyView and count text, passes zero, the root and the binding component to
 * ViewDataBinding, and keeps each view in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.ui.widgets.BeautyView;

import app.common.CallState;

public abstract class BeautyListBinding extends ViewDataBinding {
  public final TextView title;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final BeautyView beautyView;

  public final TextView countText;

  /**
   * Not set by the constructor, so it stays null until assigned from outside.
   */
  public CallState mSourceAdapter;

  public BeautyListBinding(Object bindingComponent, View root,
      TextView title, ImageView icon, RecyclerView recyclerView,
      BeautyView beautyView, TextView countText) {
    super(0, root, bindingComponent);
    this.title = title;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.beautyView = beautyView;
    this.countText = countText;
  }
}
