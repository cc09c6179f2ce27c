/*
 * Binding for a country search screen with a clearable edit field, a country row and a recycler
 * list, and no bound variables. The constructor passes the mapped views to SearchListBinding,
 * clears the root's binding tag and schedules one rebind. executeBindings only clears the dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.ClearEditText;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public final class CountrySearchBinding extends SearchListBinding {
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Ids fill slots 1 to 4 of the five-slot array; slot 0 is the root LinearLayout.
      viewIndexes.put(R.id.cet_country, 1);
      viewIndexes.put(R.id.ll_country, 2);
      viewIndexes.put(R.id.tv_country, 3);
      viewIndexes.put(R.id.orv, 4);
   }

   public CountrySearchBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes));
   }

   private CountrySearchBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, view, (ClearEditText)bindings[1], (LinearLayout)bindings[2], (OneRecyclerView)bindings[4], (TextView)bindings[3]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      // Stores this binding on the root view under TagKeys.dataBinding.
      view.setTag(TagKeys.dataBinding, this);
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
      // Returns true for every id and ignores the value, since no variable is bound.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Nothing is written to the views; resetting the flags makes hasPendingBindings return
         // false.
         this.dirtyFlags = 0L;
      }
   }
}
