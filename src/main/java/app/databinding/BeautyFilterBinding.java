/*
 * Wires a layout of six seek bars, seven text views, a guideline, a plain view and a constraint
 * layout into typed fields. The public constructor maps the view tree into a 16-slot array by id,
 * and the private one casts each slot into the base class's fields. A dirty bit mask, guarded by
 * this object's lock, records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it. No expression is bound, so a rebind only clears the
 * mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.live.fragment.VideoChatFragment2;

public final class BeautyFilterBinding extends BeautyFilterBaseBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 has no entry here and holds the
   * constraint layout cast first among the root-level views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline12, 1);
    sViewsWithIds.put(R.id.textView6, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.beauty_eye, 4);
    sViewsWithIds.put(R.id.beauty_chin, 5);
    sViewsWithIds.put(R.id.textView2, 6);
    sViewsWithIds.put(R.id.textView3, 7);
    sViewsWithIds.put(R.id.beauty_cheek, 8);
    sViewsWithIds.put(R.id.beauty_rosy, 9);
    sViewsWithIds.put(R.id.textView4, 10);
    sViewsWithIds.put(R.id.beauty_derma_title, 11);
    sViewsWithIds.put(R.id.beauty_white, 12);
    sViewsWithIds.put(R.id.beauty_derma, 13);
    sViewsWithIds.put(R.id.view, 14);
    sViewsWithIds.put(R.id.tv_default, 15);
  }

  public BeautyFilterBinding(View root, DataBindingComponent bindingComponent) {
    // The count 16 is one more than the highest slot in sViewsWithIds (15), so every listed id has
    // a place in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private BeautyFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[13]
      , (android.widget.TextView) bindings[11]
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[15]
      , (android.view.View) bindings[14]
      );
    // the guideline has no field; it is only type-checked
    androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) bindings[1];
    this.conLayout.setTag(null);
    root.setTag(TagKeys.dataBinding, this);
    // Runs last, so the mask moves from its all-ones initial value to 0x2 only after every field
    // above is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the mask; 0x2 is nonzero, so hasPendingBindings reports true
        // until executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The read takes the same lock as the writes in invalidateAll and executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 21 is accepted, and the cast throws ClassCastException for a non-null value of
    // another type; every other id returns false.
    if (21 == variableId) {
      // the handler is only type-checked, it is not kept
      VideoChatFragment2 handler = (VideoChatFragment2) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean n0(int localFieldId, int fieldId, Object object) {
    // Returns false for every field id and object.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound from variables, so clearing the mask is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
