/*
 * Binds a layout of eight slots, a frame root plus seven views found by id, into the base class's
 * fields, and tracks a pending-rebind bit under this object's lock. No variable is bound:
 * setVariable keeps nothing, and executeBindings only clears the mask that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class BillingHeaderBinding extends ActivityBillingBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.billing_header, 1);
    sViewsWithIds.put(R.id.recycle_view, 2);
    sViewsWithIds.put(R.id.become_vip, 3);
    sViewsWithIds.put(R.id.webp_view, 4);
    sViewsWithIds.put(R.id.price_shadow, 5);
    sViewsWithIds.put(R.id.btn_close, 6);
    sViewsWithIds.put(R.id.cdv, 7);
  }

  public BillingHeaderBinding(View root, DataBindingComponent bindingComponent) {
    // The count 8 covers slots 0 through 7; slot 0 is not in sViewsWithIds and holds the frame
    // root whose tag is cleared below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private BillingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.LinearLayout) bindings[3]
      , (com.galtavik.happy.module.chat.header.MessageChatHeader) bindings[1]
      , (android.widget.TextView) bindings[6]
      , (com.galtavik.happy.ui.widgets.CountDownView) bindings[7]
      , (com.galtavik.happy.ui.widgets.FixHorScrollRecyclerView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      );
    // the price shadow has no field; it is only type-checked
    android.widget.ImageView priceShadow = (android.widget.ImageView) bindings[5];
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    root.setTag(TagKeys.dataBinding, this);
    // Replaces the all-ones initial mask with 0x1, leaving one rebind pending.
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
      // Returns true for any id without storing the value.
      return variableSet;
  }

  @Override
  public boolean n0(int localFieldId, int fieldId, Object object) {
    // Returns false whatever is passed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole rebind; hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
