/*
 * Binds a rank list row from a RankEntry. It reads the entry's user card for the avatar URL, the
 * nickname and the VIP flag, loads the avatar as a circle, shows the crown only for VIP users and
 * writes the nickname into scoreView. setRank sets bit 1 and invalidateAll sets bit 2, and
 * executeBindings rebuilds all three views when either bit is set.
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

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.rank.RankEntry;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import app.view.TextViewUtils;

public final class RankItemBinding4 extends RankItemBinding3 {
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Ids fill slots 4 to 10 of the eleven-slot array; slots 0 to 3 go to the root, the avatar,
      // the crown and the score view.
      viewIndexes.put(R.id.img_head_outline, 4);
      viewIndexes.put(R.id.ic_first, 5);
      viewIndexes.put(R.id.ly_name, 6);
      viewIndexes.put(R.id.ll_anchor_online, 7);
      viewIndexes.put(R.id.iv_anchor_online, 8);
      viewIndexes.put(R.id.tv_anchor_online, 9);
      viewIndexes.put(R.id.tv_rich_value, 10);
   }

   public RankItemBinding4(View view, DataBindingComponent bindingComponent) {
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexes));
   }

   private RankItemBinding4(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, view, (FrameLayout)bindings[0], (RoundedImageView)bindings[1], (ImageView)bindings[2],
            (LinearLayout)bindings[7], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[10]);
      // Views the base class keeps no field for
      ImageView firstIcon = (ImageView)bindings[5];
      ImageView headOutline = (ImageView)bindings[4];
      ImageView onlineIcon = (ImageView)bindings[8];
      LinearLayout nameLayout = (LinearLayout)bindings[6];
      this.rootLayout.setTag((Object)null);
      this.avatarView.setTag((Object)null);
      this.crownView.setTag((Object)null);
      this.scoreView.setTag((Object)null);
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
   public final void setRank(RankEntry rank) {
      // Stored before bit 1 is set, so the pass that sees the bit reads the new entry.
      this.rank = rank;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(49);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Id 49 matches the id setRank passes to notifyPropertyChanged; other ids return false.
      if (49 == variableId) {
         this.setRank((RankEntry)value);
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

      RankEntry rank = this.rank;
      String avatarUrl = null;
      int crownVisibility = 0;
      // This is nonzero for a rank change (bit 1) or a full rebind (bit 2).
      long rankDirty = dirty & 3L;
      String nickName;
      if (rankDirty != 0L) {
         VCProto.UserVCard userCard;
         // A null entry or a null user card leaves the avatar URL and nickname null and isVip
         // false.
         if (rank != null) {
            userCard = rank.userCard;
         } else {
            userCard = null;
         }

         boolean isVip;
         if (userCard != null) {
            isVip = userCard.isVip;
            avatarUrl = userCard.avatarUrl;
            nickName = userCard.nickName;
         } else {
            nickName = null;
            isVip = false;
         }

         if (rankDirty != 0L) {
            // Records the VIP branch in bit 8 or 4 of the local copy only.
            dirty |= isVip ? 8L : 4L;
         }

         if (!isVip) {
            // 8 is View.GONE and the default 0 is View.VISIBLE: a VIP card shows the crown, and a
            // non-VIP or missing card hides it.
            crownVisibility = 8;
         }
      } else {
         nickName = null;
      }

      // This equals the rankDirty test, since bits 4 and 8 added above do not overlap 3. For
      // example, setRank(null) gives dirty 1, so the avatar loads with a null URL, the crown is
      // hidden and the score text is set to null.
      if ((dirty & 3L) != 0L) {
         ImageBindingAdapter.loadCircleImage(this.avatarView, avatarUrl);
         this.crownView.setVisibility(crownVisibility);
         TextViewUtils.setTextIfChanged(this.scoreView, nickName);
      }
   }
}
