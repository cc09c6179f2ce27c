/*
 * Binds a seven-slot list item layout into the base class's four fields and keeps a pending-rebind
 * bit under this object's lock. No variable is bound, so executeBindings only clears the mask that
 * invalidateAll sets to 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class NoticeItemBinding extends ListItemBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.official_icon, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.content, 4);
    sViewsWithIds.put(R.id.arrow_right, 5);
    sViewsWithIds.put(R.id.to_detail, 6);
  }

  public NoticeItemBinding(View root, DataBindingComponent bindingComponent) {
    // The count 7 covers slots 0 through 6; slot 0 is not in sViewsWithIds and is the constraint
    // layout whose tag is cleared below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private NoticeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.TextView) bindings[4]
      , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      );
    // the arrow and the official icon have no fields; they are only type-checked
    android.widget.ImageView arrowRight = (android.widget.ImageView) bindings[5];
    com.makeramen.roundedimageview.RoundedImageView officialIcon = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(TagKeys.dataBinding, this);
    // Replaces the all-ones initial mask with 0x1 once the fields are set.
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
    // Returns false for every field.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
