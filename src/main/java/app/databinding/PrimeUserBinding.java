/*
 * Binding for a prime user card whose views are all static: seven ids are mapped, four of them go
 * to the ConstraintItemBinding base and the rest stay local. The constructor clears the root's
 * tag, stores the binding on the view and schedules a rebind. executeBindings only resets the
 * dirty bit, because no variable is declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PrimeUserBinding extends ConstraintItemBinding {
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Ids fill slots 1 to 7 of the eight-slot array; slot 0 is the root ConstraintLayout.
      viewIndexes.put(R.id.prime_user_title, 1);
      viewIndexes.put(R.id.prime_user_content, 2);
      viewIndexes.put(R.id.prime_user_bg, 3);
      viewIndexes.put(R.id.prime_user_icon, 4);
      viewIndexes.put(R.id.prime_user_icon_bg, 5);
      viewIndexes.put(R.id.prime_user_badge, 6);
      viewIndexes.put(R.id.prime_user_name, 7);
   }

   public PrimeUserBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexes));
   }

   private PrimeUserBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, view, (TextView)bindings[2], (RoundedImageView)bindings[4], (TextView)bindings[7], (ConstraintLayout)bindings[0]);
      // Views the base class keeps no field for
      ImageView badgeView = (ImageView)bindings[6];
      ImageView backgroundView = (ImageView)bindings[3];
      ImageView iconBackgroundView = (ImageView)bindings[5];
      // The view with the title id is cast to ImageView, so the layout must declare it as an
      // ImageView or a subclass, or the cast fails at construction.
      ImageView titleView = (ImageView)bindings[1];
      this.rootLayout.setTag((Object)null);
      view.setTag(TagKeys.dataBinding, this);
      // Sets bit 1, so hasPendingBindings is true until the first executeBindings.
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
      // Accepts any id and discards the value, so it always returns true.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Only the flags are cleared; no view is updated.
         this.dirtyFlags = 0L;
      }
   }
}
