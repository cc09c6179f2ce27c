/*
 * Binds a three-slot row, made of a frame, a text view and a radio button, into the base class's
 * fields. It keeps a pending-rebind mask under this object's lock, which invalidateAll sets to 0x1
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class RadioItemBinding2 extends RadioItemBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.radio, 2);
  }

  public RadioItemBinding2(android.view.View root, DataBindingComponent bindingComponent) {
    // The count 3 covers slot 0, the frame root, and the two slots listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private RadioItemBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.RadioButton) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    root.setTag(TagKeys.dataBinding, this);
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
      // Returns true for any id; nothing is stored.
      return variableSet;
  }

  @Override
  public boolean n0(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No variable is bound, so this only clears the mask.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
