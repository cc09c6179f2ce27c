/*
 * Builds the card's binding from an inflated root: mapBindings fills four slots, the root in slot
 * 0 and the three ids from sViewsWithIds in slots 1 to 3, and the constructor hands them to
 * ButtonPairBinding. One dirtyFlags word, always read and written under this object's lock, tracks
 * whether a binding pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

/**
 * Card layout whose views are found only by id; nothing is bound, so bindings just clear the dirty
 * flags.
 */
public final class VipAskBinding extends ButtonPairBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_message, 1);
    sViewsWithIds.put(R.id.btn_vip, 2);
    sViewsWithIds.put(R.id.tv_ask, 3);
  }

  /**
   * Starts as -1, every bit set, so hasPendingBindings is true for a new binding until
   * executeBindings first runs, even before invalidateAll narrows it to 1.
   */
  public long dirtyFlags = -1;
public VipAskBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private VipAskBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots 2, 0, 3 and 1 map to the button, the card root, and the two TextViews.
    super(bindingComponent, root, (Button) bindings[2], (CardView) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
    this.cardView.setTag(null);
    root.setTag(TagKeys.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings write under, so the check
    // sees their latest value.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x1L;
    }
    // Called only after the lock is released, so requestRebind runs without holding this binding's
    // monitor.
    requestRebind();
  }

  @Override
  public final boolean n0(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
      // Always returns true, although no variable is kept.
      return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
