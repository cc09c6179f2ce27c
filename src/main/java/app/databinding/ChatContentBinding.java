/*
 * Binding for a layout with a single chat content frame and no bound variables. The constructor
 * clears the root's binding tag, stores the binding on the view and invalidates it.
 * executeBindings only clears the dirty bits, because there is nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ChatContentBinding extends BaseBinding3 {
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Only the chat content frame is mapped by id; slot 0 holds the root.
      viewIndexes.put(R.id.chat_content, 1);
   }

   public ChatContentBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIndexes));
   }

   private ChatContentBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, view);
      // View the base class keeps no field for
      FrameLayout chatContent = (FrameLayout)bindings[1];
      ((FrameLayout)bindings[0]).setTag((Object)null);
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
      // Every id counts as handled and the value is ignored, since the layout declares no
      // variables.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Clearing the flags is all it does, so hasPendingBindings reports false until the next
         // invalidateAll.
         this.dirtyFlags = 0L;
      }
   }
}
