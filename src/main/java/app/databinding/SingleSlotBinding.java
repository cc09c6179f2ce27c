/*
 * Abstract binding base holding a nested BeautyFilterBaseBinding and a plain root view as final
 * fields, set once by its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleSlotBinding extends ViewDataBinding {
 public final BeautyFilterBaseBinding slot;
 public final View rootView;

public SingleSlotBinding(Object dataBindingComponent, View root_view, BeautyFilterBaseBinding slot , View rootView) {
      super(1,root_view,dataBindingComponent);
    this.slot=slot;
    this.rootView=rootView;
  }
}
