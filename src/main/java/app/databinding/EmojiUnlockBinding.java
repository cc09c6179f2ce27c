package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the emoji unlock layout's views; it binds no variables itself.
 */
public abstract class EmojiUnlockBinding extends ViewDataBinding {
   public final LinearLayout actionLayout;
   public final ProgressBar progressBar;
   public final TextView subtitleView;
   public final TextView titleView;

   public EmojiUnlockBinding(Object bindingComponent, View view, ProgressBar progressBar, TextView titleView, TextView subtitleView, LinearLayout actionLayout) {
      super(bindingComponent, view, 0);
      this.progressBar = progressBar;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.actionLayout = actionLayout;
   }
}
