/*
 * Abstract holder for a constraint layout, two shimmer layouts, a text view and a plain view, each
 * stored once as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ShimmerBinding extends ViewDataBinding {
  public final ConstraintLayout root;
  public final ShimmerLayout shimmerTop;
  public final ShimmerLayout shimmerBottom;
  public final TextView text;
  public final View divider;

/**
 * The root field is set from its own argument, apart from the _root passed to the superclass.
 */
public ShimmerBinding(Object _bindingComponent, View _root, ConstraintLayout root, ShimmerLayout shimmerTop, ShimmerLayout shimmerBottom, TextView text, View divider) {
    super(0, _root, _bindingComponent);
    this.root = root;
    this.shimmerTop = shimmerTop;
    this.shimmerBottom = shimmerBottom;
    this.text = text;
    this.divider = divider;
  }
}
