/*
 * Binds a ConstraintLayout with a match background image and a match button image. The constructor
 * maps three slots and hands all of them to IconPairBinding, with the root in slot 0 becoming the
 * container. No variables exist, so each bind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class MatchBinding extends IconPairBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.match_bg, 1);
    sViewsWithIds.put(R.id.btn_match, 2);
  }

  public long dirtyFlags = -1;
public MatchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private MatchBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The button in slot 2 comes before the background in slot 1 in the argument list, the reverse
    // of their slot order.
    super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
    // Clears the root's tag once mapBindings has read it, then tags the root with this binding
    // under TagKeys.dataBinding.
    this.container.setTag(null);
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
