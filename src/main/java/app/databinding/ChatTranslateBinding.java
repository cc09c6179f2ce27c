/*
 * Binds a chat bubble that shows a MessageInfo's text in titleView and picks the root layout's
 * bubble background by layout direction. setVariable stores the status for id 47 and sets bit 1,
 * and invalidateAll sets bit 2. executeBindings updates the text when either bit is set. It
 * reapplies the background only on bit 2, a full rebind.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.adapter.TranslationStateView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;

import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.message.MessageInfo;
import androidx.appcompat.content.res.AppCompatResources;

public final class ChatTranslateBinding extends ButtonItemBinding {
   /**
    * Maps ids to slots 3 to 5 of the six-slot array from mapBindings.
    */
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIndexes.put(R.id.user_icon, 3);
      viewIndexes.put(R.id.btn_chat, 4);
      viewIndexes.put(R.id.translate_status, 5);
   }

   public ChatTranslateBinding(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexes));
   }

   private ChatTranslateBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, view, (Button)bindings[4], (LinearLayout)bindings[1], (TextView)bindings[2], (RoundedImageView)bindings[3]);
      // View the base class keeps no field for
      TranslationStateView translateStatus = (TranslationStateView)bindings[5];
      this.rootLayout.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.titleView.setTag((Object)null);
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
      if (47 == variableId) {
         // The status is assigned directly instead of through a setter; a value that is not a
         // MessageInfo throws ClassCastException at this cast.
         this.status = (MessageInfo)value;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(47);
         this.requestRebind();
         handled = true;
      } else {
         // Any id other than 47 returns false and leaves the status unchanged.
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

      MessageInfo status = this.status;
      long layoutDirty = dirty & 2L;
      if (layoutDirty != 0L && layoutDirty != 0L) {
         // Records the direction branch as bit 8 or 4 in the local copy only; dirtyFlags itself is
         // not changed.
         dirty |= DeviceUtils.isRtl() ? 8L : 4L;
      }

      // This is set for a status change or a full rebind. setVariable(47, info) alone gives dirty
      // 1, so the text is set while the dirty & 2 test below skips the background.
      long statusDirty = 3L & dirty;
      // A null status sets the title text to null.
      String text = statusDirty != 0L && status != null ? status.text : null;
      if ((dirty & 2L) != 0L) {
         LinearLayout layout = this.rootLayout;
         Context context;
         int backgroundRes;
         // Mirrored bubble for right-to-left layouts
         if (DeviceUtils.isRtl()) {
            context = this.rootLayout.getContext();
            backgroundRes = R.drawable.bubble_receiver_askfor_rtl;
         } else {
            context = this.rootLayout.getContext();
            backgroundRes = R.drawable.bubble_receiver_askfor;
         }

         // Because this runs only on a full rebind, a direction change after binding shows up only
         // after the next invalidateAll.
         ViewBindingAdapter.setBackground(layout, AppCompatResources.getDrawable(context, backgroundRes));
      }

      if (statusDirty != 0L) {
         TextViewUtils.setTextIfChanged(this.titleView, text);
      }
   }
}
