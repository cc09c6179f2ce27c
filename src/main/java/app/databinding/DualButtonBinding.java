package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for a layout with a cancel button, a message text and a confirm button.
 */
public abstract class DualButtonBinding extends ViewDataBinding {
 public final Button cancelButton;
 public final TextView messageText;
 public final Button confirmButton;

public DualButtonBinding(Object dataBindingComponent, View root_view, Button cancelButton , TextView messageText , Button confirmButton) {
      // 0 observable local fields, so this binding has nothing to observe.
      super(0,root_view,dataBindingComponent);
    this.cancelButton=cancelButton;
    this.messageText=messageText;
    this.confirmButton=confirmButton;
  }
}
