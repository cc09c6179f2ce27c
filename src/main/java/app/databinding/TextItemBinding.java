/*
 * Binds one String to a single text view inside a frame. setText stores the value and sets bit 1,
 * and invalidateAll sets bit 2. executeBindings writes the text when either bit is set, through a
 * helper that is called setTextIfChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.TextViewUtils;

public final class TextItemBinding extends TitleBinding {
   public long dirtyFlags = -1L;

   public TextItemBinding(View view, DataBindingComponent bindingComponent) {
      // With a null id map, both slots are filled only from tagged views: the root and the text
      // view.
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
   }

   private TextItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, view, (FrameLayout)bindings[0], (TextView)bindings[1]);
      this.rootLayout.setTag((Object)null);
      this.textView.setTag((Object)null);
      view.setTag(TagKeys.dataBinding, this);
      // Sets bit 2, so the first pass writes the text even if setText was never called, which
      // leaves it null.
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Id 46 matches the id setText passes to notifyPropertyChanged; other ids return false.
      if (46 == variableId) {
         this.setText((String)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setText(String text) {
      // Stored before bit 1 is set, so the pass that sees the bit reads the new text.
      this.text = text;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(46);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         // Copying and clearing under the lock keeps a setText made during binding for the next
         // pass.
         this.dirtyFlags = 0L;
      }

      String text = this.text;
      // The test is true for a text change (1) or a full rebind (2).
      if ((dirty & 3L) != 0L) {
         TextViewUtils.setTextIfChanged(this.textView, text);
      }
   }
}
