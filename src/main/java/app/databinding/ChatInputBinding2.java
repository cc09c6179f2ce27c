/*
 * Binds a chat input bar made of a picture button, a text field and a send button. The constructor
 * maps four view slots, passes them to EditBarBinding with the root LinearLayout as the container,
 * and then invalidates. No variables exist, so each bind pass just resets the dirty flags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class ChatInputBinding2 extends EditBarBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.picture, 1);
    sViewsWithIds.put(R.id.edit_text, 2);
    sViewsWithIds.put(R.id.send, 3);
  }

  public long dirtyFlags = -1;
public ChatInputBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ChatInputBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot order differs from argument order: the EditText is slot 2, the root container is slot
    // 0, and the picture and send buttons are slots 1 and 3.
    super(bindingComponent, root, (EditText) bindings[2], (LinearLayout) bindings[0], (ImageButton) bindings[1], (ImageButton) bindings[3]);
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
            // Sets exactly one bit, so hasPendingBindings stays true until executeBindings runs.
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
