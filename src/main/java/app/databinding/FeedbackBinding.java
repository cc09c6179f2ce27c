package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

/**
 * Binds a nineteen-slot form layout into the base class's fields; it holds an edit box, a flexbox,
 * several labels and frames. It tracks one pending-rebind bit under this object's lock. No
 * expression is bound: setVariable keeps nothing, and executeBindings only clears the mask that
 * invalidateAll sets to 0x1.
 */
public final class FeedbackBinding extends FlexboxFormBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_container, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_duration, 3);
    sViewsWithIds.put(R.id.title1, 4);
    sViewsWithIds.put(R.id.title2, 5);
    sViewsWithIds.put(R.id.ll_satisfy, 6);
    sViewsWithIds.put(R.id.tv_satisfied, 7);
    sViewsWithIds.put(R.id.tv_unsatisfied, 8);
    sViewsWithIds.put(R.id.fbl, 9);
    sViewsWithIds.put(R.id.fl_edit, 10);
    sViewsWithIds.put(R.id.et, 11);
    sViewsWithIds.put(R.id.text_size, 12);
    sViewsWithIds.put(R.id.view_submit, 13);
    sViewsWithIds.put(R.id.tv_coins, 14);
    sViewsWithIds.put(R.id.view_feedback_act, 15);
    sViewsWithIds.put(R.id.view_close, 16);
    sViewsWithIds.put(R.id.iv_avatar, 17);
    sViewsWithIds.put(R.id.tv_anim, 18);
  }

  public FeedbackBinding(View root, DataBindingComponent bindingComponent) {
    // The count 19 covers slots 0 through 18; slot 0 has no id entry and holds the frame passed to
    // the base constructor after the labels.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.EditText) bindings[11]
      , (com.google.android.flexbox.FlexboxLayout) bindings[9]
      , (android.widget.FrameLayout) bindings[10]
      , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.TextView) bindings[12]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (com.galtavik.happy.ui.widgets.BoldTextView) bindings[7]
      , (com.galtavik.happy.ui.widgets.BoldTextView) bindings[8]
      , (android.widget.FrameLayout) bindings[0]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.TextView) bindings[15]
      , (android.widget.LinearLayout) bindings[13]
      );
    // the view container has no field; it is only type-checked
    android.widget.LinearLayout viewContainer = (android.widget.LinearLayout) bindings[1];
    this.badgeFrame.setTag(null);
    root.setTag(TagKeys.dataBinding, this);
    // Moves the mask from its all-ones initial value to 0x1 after every field is assigned.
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
      // Any set bit means a rebind is pending; the read takes the same lock as the writers.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Returns true for any id and keeps no value.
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
      // Nothing is bound, so clearing the mask is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
