/*
 * Binds an anchor-list layout whose root is a CardView. The constructor maps eight view slots,
 * hands six of them to the AnchorListBinding base, tags the root with this binding and
 * invalidates. The class declares no variables, so a bind pass only clears the dirty flags, and
 * setVariable accepts any id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class AnchorListBinding2 extends AnchorListBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the CardView at
   * the root, and the ids here fill slots 1 to 7.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_container, 1);
    sViewsWithIds.put(R.id.iv_top_bg, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.ll_desc, 5);
    sViewsWithIds.put(R.id.tv_desc, 6);
    sViewsWithIds.put(R.id.recycle_view, 7);
  }

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll narrows the flags to 0x1.
   */
  public long dirtyFlags = -1;
public AnchorListBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Eight is the array size, one more than the highest slot index, 7.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private AnchorListBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[3], (RecyclerView) bindings[7], (RelativeLayout) bindings[1],
            (TextView) bindings[6], (TextView) bindings[4]);
    // The top background in slot 2 and the description container in slot 5 are cast here but are
    // not passed to the base class.
    ImageView topBg = (ImageView) bindings[2];
    LinearLayout descContainer = (LinearLayout) bindings[5];
    ((CardView) bindings[0]).setTag(null);
    root.setTag(TagKeys.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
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
      return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
