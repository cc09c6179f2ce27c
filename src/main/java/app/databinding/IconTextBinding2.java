/*
 * Binds a row of a left icon, two TextViews and a right icon inside a LinearLayout. The
 * constructor maps five slots, passes the left icon and both texts to ItemTextBinding, tags the
 * root and invalidates. Since no variables exist, setVariable always returns true and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class IconTextBinding2 extends ItemTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_left, 2);
    sViewsWithIds.put(R.id.tv_right, 3);
    sViewsWithIds.put(R.id.iv_right, 4);
  }

  /**
   * Begins with every bit set, so hasPendingBindings stays true until an executeBindings pass
   * zeroes it.
   */
  public long dirtyFlags = -1;
public IconTextBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private IconTextBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    // The right icon in slot 4 is cast here but not passed to ItemTextBinding.
    ImageView iconRight = (ImageView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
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
            // Marks the binding dirty and requests a rebind; the executeBindings that follows
            // clears the flag without touching any view.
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
