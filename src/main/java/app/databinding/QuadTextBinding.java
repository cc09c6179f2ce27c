/*
 * Holds four TextViews, each assigned once in the constructor. The constructor takes the root view
 * first and the binding component last, then passes 0, the root and the component to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView fourthText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
public QuadTextBinding(View _root, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
