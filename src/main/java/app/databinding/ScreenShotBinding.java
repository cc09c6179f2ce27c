/*
 * Binding for a screenshot image with a text label and no bound variables. The constructor hands
 * the root, the rounded image and the text to ImageTextBinding4, clears the root's tag and
 * schedules one rebind. executeBindings only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ScreenShotBinding extends ImageTextBinding4 {
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Ids fill slots 1 and 2 of the three-slot array; slot 0 is the root ConstraintLayout.
      viewIndexes.put(R.id.iv_screen_shot, 1);
      viewIndexes.put(R.id.tv_support, 2);
   }

   public ScreenShotBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes));
   }

   private ScreenShotBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, view, (ConstraintLayout)bindings[0], (RoundedImageView)bindings[1], (TextView)bindings[2]);
      ((ConstraintLayout)this.tag).setTag((Object)null);
      view.setTag(TagKeys.dataBinding, this);
      // Sets bit 1, so the binding reports pending work until executeBindings runs.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Every id is reported as handled and its value is dropped.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Nothing is bound, so resetting the flags is the whole pass.
         this.dirtyFlags = 0L;
      }
   }
}
