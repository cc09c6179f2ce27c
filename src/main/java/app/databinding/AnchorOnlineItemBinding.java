/*
 * Binds a user row: it holds a User and a ChatUserState, and executeBindings writes the user's
 * name and the model's timestamp into two text views. Each setter stores its value, sets a bit in
 * dirtyFlags, notifies and requests a rebind. executeBindings reads and clears those bits under
 * the lock and updates only the views whose inputs changed. Bit 1 is the user, bit 2 the model and
 * bit 4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.TextViewUtils;
import chat.user.ChatUserState;
import co.weldania.core.dao.User;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AnchorOnlineItemBinding extends UserItemBinding {
   /**
    * Maps layout view ids to slots 3 to 10 of the array that mapBindings fills; the slots below 3
    * are not mapped by id here.
    */
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   /**
    * Starts with every bit set; the constructor's invalidateAll then replaces it with the
    * full-rebind bit 4.
    */
   public long dirtyFlags = -1L;

   static {
      viewIndexes.put(R.id.user_icon, 3);
      viewIndexes.put(R.id.ll_anchor_online, 4);
      viewIndexes.put(R.id.iv_anchor_online, 5);
      viewIndexes.put(R.id.tv_anchor_online, 6);
      viewIndexes.put(R.id.jid, 7);
      viewIndexes.put(R.id.ll_country, 8);
      viewIndexes.put(R.id.iv_country, 9);
      viewIndexes.put(R.id.tv_country, 10);
   }

   public AnchorOnlineItemBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexes));
   }

   private AnchorOnlineItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, view, (FrameLayout)bindings[0], (ImageView)bindings[5], (ImageView)bindings[9], (TextView)bindings[7],
            (LinearLayout)bindings[4], (LinearLayout)bindings[8], (TextView)bindings[1], (TextView)bindings[6], (TextView)bindings[10],
            (RoundedImageView)bindings[3], (TextView)bindings[2]);
      this.rootLayout.setTag((Object)null);
      this.timeView.setTag((Object)null);
      this.nameView.setTag((Object)null);
      view.setTag(TagKeys.dataBinding, this);
      // Marks everything dirty, so the first executeBindings fills both text views.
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
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setModel(ChatUserState model) {
      // The field is stored before bit 2 is set, so the executeBindings pass that sees the bit
      // also reads the new model.
      this.model = model;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(2);
      super.requestRebind();
   }

   @Override
   public final void setUser(User user) {
      this.user = user;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(49);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Ids 49 and 2 match the ids that setUser and setModel pass to notifyPropertyChanged; any
      // other id returns false and changes nothing.
      if (49 == variableId) {
         this.setUser((User)value);
         handled = true;
      } else {
         handled = false;
         if (2 == variableId) {
            this.setModel((ChatUserState)value);
            handled = true;
         }
      }

      return handled;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // Copying and clearing in one locked step means a setter called during binding sets fresh
         // bits and causes another pass, so its change is not lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      User user = this.user;
      ChatUserState model = this.model;
      String timestampText = null;
      // This is set for a user change or a full rebind. After only setUser, dirty is 1, so
      // userDirty is 1 and modelDirty (1 & 6) is 0, and timeView is left as it was.
      long userDirty = 5L & dirty;
      String name = userDirty != 0L && user != null ? user.getName() : null;
      long modelDirty = dirty & 6L;
      if (modelDirty != 0L) {
         // A null model still produces the text "0", because String.valueOf writes the long as
         // decimal digits.
         timestampText = String.valueOf(model != null ? model.timestamp : 0L);
      }

      if (modelDirty != 0L) {
         // The timestamp goes into timeView and the name into nameView, as the code binds them.
         TextViewUtils.setTextIfChanged(this.timeView, timestampText);
      }

      if (userDirty != 0L) {
         TextViewUtils.setTextIfChanged(this.nameView, name);
      }
   }
}
