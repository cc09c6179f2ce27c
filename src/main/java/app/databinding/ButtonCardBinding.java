/*
 * Binds a card layout holding a button and a container, and pushes a click listener variable onto
 * the button. setVariable stores the listener and marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings snapshots and clears the mask under this object's lock, then applies the
 * listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ButtonCardBinding extends ConfirmButtonBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only slot 2 is looked up by id; slots 0 and 1, the card and the button, have no entry here.
    sViewsWithIds.put(R.id.container, 2);
  }

  public ButtonCardBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.Button) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      );
    this.confirmButton.setTag(null);
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    root.setTag(TagKeys.dataBinding, this);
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
    if (54 == variableId) {
      this.mClickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        // ORs in bit 0x1, so a pending full invalidate (0x2) is kept.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(54);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean n0(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the lock before applying means a listener set during the
    // apply step leaves its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // The mask 0x3 covers both bits. After construction the mask is 0x2, and 0x2 & 0x3 is nonzero,
    // so whatever mClickListener holds is set even if setVariable was never called.
    if ((dirtyFlags & 0x3L) != 0) {
            // read clickListener::onClick
            this.confirmButton.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
