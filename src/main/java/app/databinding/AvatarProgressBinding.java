/*
 * Abstract data-binding base that holds an avatar, a progress bar and two text views, plus an
 * itemInfo field for a MessageInfo. It passes 0 local fields to ViewDataBinding, so it observes
 * nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.message.MessageInfo;

public abstract class AvatarProgressBinding extends ViewDataBinding {
   public final RoundedImageView avatarView;
   public final TextView countView;
   /**
    * Not final, so a subclass or caller can assign it after construction.
    */
   public MessageInfo itemInfo;
   public final TextView nameView;
   public final ProgressBar progressBar;

   public AvatarProgressBinding(Object bindingComponent, View view, RoundedImageView avatarView, ProgressBar progressBar, TextView nameView, TextView countView) {
      super(bindingComponent, view, 0);
      this.avatarView = avatarView;
      this.progressBar = progressBar;
      this.nameView = nameView;
      this.countView = countView;
   }
}
