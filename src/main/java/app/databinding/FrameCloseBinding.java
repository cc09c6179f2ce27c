/*
 * Binds a FrameLayout that holds a content area and a close ImageView. The constructor maps three
 * slots, passes only the close button to ImageBaseBinding, tags the root and invalidates. With no
 * variables, each bind pass only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.aihelp.R;

import app.databinding.TagKeys;

public final class FrameCloseBinding extends ImageBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // This id comes from the imported R class, while iv_close on the next line is taken from the
    // app's fully qualified R, so the two ids are looked up in different resource classes.
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(com.galtavik.happy.R.id.iv_close, 2);
  }

  public long dirtyFlags = -1;
public FrameCloseBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FrameCloseBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Only slot 2, the close button, reaches the base class; the content LinearLayout in slot 1 is
    // cast but kept only in a local.
    super(bindingComponent, root, (ImageView) bindings[2]);
    LinearLayout content = (LinearLayout) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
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
    // Zeroing the flags is the whole bind pass, because this layout has no expressions to
    // evaluate.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
