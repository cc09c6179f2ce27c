/*
 * Abstract data-binding base that holds a left and a right ImageView for a subclass and observes 0
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding3 extends ViewDataBinding {
   public final ImageView leftImage;
   public final ImageView rightImage;

   public TwoImageBinding3(Object bindingComponent, View view, ImageView leftImage, ImageView rightImage) {
      super(bindingComponent, view, 0);
      this.leftImage = leftImage;
      this.rightImage = rightImage;
   }
}
