/*
 * Binds a thirteen-slot row layout into the base class's fields and lets a ConversationModel
 * variable drive one view's visibility. setVariable stores the model and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings snapshots and clears the mask under this object's lock,
 * reads the model's flags and sets vipText to VISIBLE or INVISIBLE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ChatListItemBinding extends ProfileCardBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // This id comes from another package's R class; the rest come from the app's own.
    sViewsWithIds.put(net.aihelp.R.id.icon, 2);
    sViewsWithIds.put(R.id.iv_prime, 3);
    sViewsWithIds.put(R.id.vip_logo, 4);
    sViewsWithIds.put(R.id.user_name, 5);
    sViewsWithIds.put(R.id.tv_coins, 6);
    sViewsWithIds.put(R.id.ll_anchor_online, 7);
    sViewsWithIds.put(R.id.iv_anchor_online, 8);
    sViewsWithIds.put(R.id.tv_anchor_online, 9);
    sViewsWithIds.put(R.id.last_message, 10);
    sViewsWithIds.put(R.id.message_time, 11);
    sViewsWithIds.put(R.id.tv_reward_coins, 12);
  }

  public ChatListItemBinding(View root, DataBindingComponent bindingComponent) {
    // The count 13 covers slots 0 through 12; slots 0 and 1 have no id entry here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ChatListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.FrameLayout) bindings[0]
      , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
      , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[10]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.ImageView) bindings[4]
      );
    this.frame.setTag(null);
    this.vipText.setTag(null);
    root.setTag(TagKeys.dataBinding, this);
    // Overwrites the all-ones initial mask with 0x2 only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      this.mViewModel = (conversation.ConversationModel) variable;
      synchronized(this) {
        // ORs in bit 0x1, so a pending 0x2 from invalidateAll survives.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(12);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean n0(int localFieldId, int fieldId, Object object) {
    // Returns false for every field.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot is taken and cleared under the lock, so a model set while views are updated
    // keeps its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    conversation.ConversationModel viewModel = mViewModel;
    int viewModelFlags = 0;
    int viewModelFlagsINVISIBLEViewVISIBLE = 0;
    boolean viewModelFlags0 = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model, viewModelFlags stays 0, so the view ends up INVISIBLE, the same as
        // for a model whose flags are 0.
        if (viewModel != null) {
            // read viewModel.flags
            viewModelFlags = viewModel.flags;
        }


        // read viewModel.flags == 0
        viewModelFlags0 = (viewModelFlags) == (0);
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelFlags0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read viewModel.flags == 0 ? View.INVISIBLE : View.VISIBLE
        viewModelFlagsINVISIBLEViewVISIBLE = ((viewModelFlags0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
    }
    // Example: flags 0 gives INVISIBLE, which hides the view but keeps its layout space, and flags
    // 4 gives VISIBLE. Either bit leads here, so a full invalidate reapplies the current value.
    if ((dirtyFlags & 0x3L) != 0) {
        this.vipText.setVisibility(viewModelFlagsINVISIBLEViewVISIBLE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
