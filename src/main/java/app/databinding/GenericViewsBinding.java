/*
 * Holds up to four views for layouts that share one binding shape. The four-view constructor
 * passes a caller-chosen local field count to the base, while the two-TextView constructor passes
 * 0 and leaves thirdView and fourthView null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GenericViewsBinding extends ViewDataBinding {
  @NonNull
  public final Object firstView;
  @Nullable
  public View fourthView;
  @Nullable
  public final View secondView;
  @Nullable
  public View thirdView;
public GenericViewsBinding(Object _bindingComponent, View _root, int localFieldCount, Object firstView,
      View secondView, View thirdView, View fourthView) {
    super(localFieldCount, _root, _bindingComponent);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }
public GenericViewsBinding(Object _bindingComponent, View _root, TextView firstView,
      TextView secondView) {
    super(0, _root, _bindingComponent);
    this.firstView = firstView;
    this.secondView = secondView;
  }
}
