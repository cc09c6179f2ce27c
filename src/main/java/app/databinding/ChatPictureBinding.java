/*
 * Binds a six-slot layout and toggles two of its views by one boolean. setExpanded, also reached
 * through setVariable with id 32, stores the value and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings snapshots and clears the mask under this object's lock. It then shows labelText
 * and hides iconView when expanded, and does the reverse otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ChatPictureBinding extends MultiLayerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_icon, 3);
    sViewsWithIds.put(R.id.pic_frame, 4);
    sViewsWithIds.put(R.id.receiver_picture, 5);
  }

  public ChatPictureBinding(View root, DataBindingComponent bindingComponent) {
    // The count 6 covers slots 0 through 5; slots 0 to 2 have no id entry here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ChatPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.ImageView) bindings[2]
      , (com.galtavik.happy.ui.widgets.MultiLayerImageView) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
      );
    // the picture frame has no field; it is only type-checked
    android.widget.FrameLayout picFrame = (android.widget.FrameLayout) bindings[4];
    this.iconView.setTag(null);
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    this.labelText.setTag(null);
    root.setTag(TagKeys.dataBinding, this);
    // Leaves the mask at 0x2, so the first rebind applies the current expanded value.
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
    if (32 == variableId) {
      // The cast and unboxing need a Boolean: null throws NullPointerException and any other type
      // throws ClassCastException.
      setExpanded((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(boolean Expanded) {
    this.expanded = Expanded;
    synchronized(this) {
      // ORs rather than replaces, so a pending 0x2 is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    requestRebind();
  }

  @Override
  public boolean n0(int localFieldId, int fieldId, Object object) {
    // Returns false for every field.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock before applying means a value set during the apply step keeps its
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean expanded = this.expanded;
    int expandedViewVISIBLEViewGONE = 0;
    int expandedViewGONEViewVISIBLE = 0;

    // Example: expanded true gives the icon GONE and the label VISIBLE; false gives the icon
    // VISIBLE and the label GONE. GONE also frees the view's layout space.
    if ((dirtyFlags & 0x3L) != 0) {
        // read expanded ? View.VISIBLE : View.GONE
        expandedViewVISIBLEViewGONE = expanded ? android.view.View.VISIBLE : android.view.View.GONE;
        // read expanded ? View.GONE : View.VISIBLE
        expandedViewGONEViewVISIBLE = expanded ? android.view.View.GONE : android.view.View.VISIBLE;
        if((dirtyFlags & 0x3L) != 0) {
            if(expanded) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
    }
    // Both views are set in the same pass, so after each rebind one of them is shown and the other
    // is gone.
    if ((dirtyFlags & 0x3L) != 0) {
        this.iconView.setVisibility(expandedViewGONEViewVISIBLE);
        this.labelText.setVisibility(expandedViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
