/*
 * Binds a sent gift message bubble. A String text supplies the avatar URL, and a CallEvent
 * supplies the gift icon URL; the root background is chosen by layout direction. setText sets bit
 * 1, setItem bit 2 and invalidateAll bit 4. executeBindings reloads the gift icon on bits 2 or 4,
 * the avatar on bits 1 or 4, and the background only on bit 4.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.message.CallEvent;
import androidx.appcompat.content.res.AppCompatResources;

public final class SendGiftBinding extends ChatMessageBinding {
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Ids fill slots 4 and 5 of the six-slot array; the lower slots hold the tagged root, the
      // layout, the icon and the avatar.
      viewIndexes.put(R.id.send_state, 4);
      viewIndexes.put(R.id.tv_gift_desc, 5);
   }

   public SendGiftBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexes));
   }

   private SendGiftBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, view, (ConstraintLayout)bindings[1], (ImageView)bindings[2], (SendStateView)bindings[4], (TextView)bindings[5],
            (RoundedImageView)bindings[3]);
      this.rootLayout.setTag((Object)null);
      this.statusIcon.setTag((Object)null);
      ((FrameLayout)bindings[0]).setTag((Object)null);
      this.avatarView.setTag((Object)null);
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
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setItem(CallEvent item) {
      // Stored before bit 2 is set, so the pass that sees the bit reads the new item.
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(47);
      super.requestRebind();
   }

   @Override
   public final void setText(String text) {
      // The text is used as the avatar image URL in executeBindings, not shown as text.
      this.text = text;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(28);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Ids 28 and 47 match the ids the two setters pass to notifyPropertyChanged; any other id
      // returns false.
      if (28 == variableId) {
         this.setText((String)value);
         handled = true;
      } else if (47 == variableId) {
         this.setItem((CallEvent)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String text = this.text;
      CallEvent item = this.item;
      long layoutDirty = dirty & 4L;
      if (layoutDirty != 0L && layoutDirty != 0L) {
         // Records the direction branch as bit 16 or 8 in the local copy only.
         dirty |= DeviceUtils.isRtl() ? 16L : 8L;
      }

      // This is set for an item change or a full rebind. A null item loads the gift icon with a
      // null URL.
      long itemDirty = 6L & dirty;
      String giftIcon = itemDirty != 0L && item != null ? item.iconUrl : null;
      if ((4L & dirty) != 0L) {
         ConstraintLayout layout = this.rootLayout;
         Context context;
         int backgroundRes;
         // Mirrored bubble for right-to-left layouts
         if (DeviceUtils.isRtl()) {
            context = this.rootLayout.getContext();
            backgroundRes = R.drawable.bubble_send_askfor_rtl;
         } else {
            context = this.rootLayout.getContext();
            backgroundRes = R.drawable.bubble_send_askfor;
         }

         // This runs only on a full rebind, so a later change of layout direction shows up after
         // the next invalidateAll.
         ViewBindingAdapter.setBackground(layout, AppCompatResources.getDrawable(context, backgroundRes));
      }

      if (itemDirty != 0L) {
         ImageBindingAdapter.loadGiftCircleImage(this.statusIcon, giftIcon);
      }

      // This is set for a text change or a full rebind. setText(url) alone gives dirty 1, so only
      // the avatar reloads; 1 & 6 is 0, so the gift icon is skipped.
      if ((dirty & 5L) != 0L) {
         ImageBindingAdapter.loadCircleImage(this.avatarView, text);
      }
   }
}
