/*
 * Abstract data-binding base that holds a progress bar, a price text, an unlock text and a
 * secondary button row for a subclass to bind. It declares 0 observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmojiUnlockBinding extends ViewDataBinding {
   public final LinearLayout secondaryButton;
   public final ProgressBar paidView;
   public final TextView unlockButton;
   public final TextView priceText;

   public EmojiUnlockBinding(Object bindingComponent, View view, ProgressBar paidView, TextView priceText, TextView unlockButton, LinearLayout secondaryButton) {
      super(bindingComponent, view, 0);
      this.paidView = paidView;
      this.priceText = priceText;
      this.unlockButton = unlockButton;
      this.secondaryButton = secondaryButton;
   }
}
