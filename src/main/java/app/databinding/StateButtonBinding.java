/*
 * Holds a StateAnimatorButton and its TextView label. The field named root is that button,
 * distinct from the _root view handed to the base class, which getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class StateButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;
  @NonNull
  public final StateAnimatorButton root;
public StateButtonBinding(Object _bindingComponent, View _root, StateAnimatorButton root,
      TextView label) {
    super(0, _root, _bindingComponent);
    this.root = root;
    this.label = label;
  }
}
