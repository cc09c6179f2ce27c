/*
 * Binds a frame holding one tab layout into the base class's field and keeps a pending-rebind mask
 * under this object's lock. invalidateAll sets the mask to 0x1 and executeBindings clears it,
 * since no variable is bound.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class TabLayoutBinding2 extends TabLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab, 1);
  }

  public TabLayoutBinding2(android.view.View root, DataBindingComponent bindingComponent) {
    // The count 2 holds slot 0, the frame whose tag is cleared below, and slot 1, the tab layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private TabLayoutBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root
      , (com.google.android.material.tabs.TabLayout) bindings[1]
      );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    root.setTag(TagKeys.dataBinding, this);
    // Overwrites the all-ones initial mask with 0x1 once the field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // Returns true for any id; nothing is kept.
      return variableSet;
  }

  @Override
  public boolean n0(int localFieldId, int fieldId, Object object) {
    // Returns false for every field.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
