/*
 * setVariable takes a MessageInfo under id 47 and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock, writes text and time on 0x1 or 0x2,
 * and chooses the bubble drawable only on 0x2. The user icon, the translation state view and the
 * story tip are mapped and passed to the base class but not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.adapter.TranslationStateView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.message.MessageInfo;
import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.TagKeys;
import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.galtavik.happy.utility.DeviceUtils;

/**
 * Binds a received MessageInfo's text and time into two TextViews and picks a mirrored bubble
 * background in right-to-left layouts.
 */
public final class TranslatableMessageBinding2 extends TranslatableMessageBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids map to slots 4 through 7; slots 1 to 3, the container and the two TextViews, have no
    // id entry.
    sViewsWithIds.put(R.id.ll_container, 4);
    sViewsWithIds.put(R.id.user_icon, 5);
    sViewsWithIds.put(R.id.translate_status, 6);
    sViewsWithIds.put(R.id.story_tip, 7);
  }

  public long dirtyFlags = -1;
public TranslatableMessageBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private TranslatableMessageBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 1 is the bubble container and slots 2 and 3 are the two bound TextViews, followed by
    // the story tip, the translation state view and the user icon from slots 7, 6 and 5.
    super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
            (TextView) bindings[7], (TranslationStateView) bindings[6], (RoundedImageView) bindings[5]);
    LinearLayout containerFrame = (LinearLayout) bindings[4];
    this.container.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.timeView.setTag(null);
    this.messageTextView.setTag(null);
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
            // Full invalidation is bit 0x2, separate from the viewData bit 0x1, so only an
            // invalidate re-evaluates the bubble background.
            dirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 47 is the only accepted variable, and other ids return false. The cast throws
    // ClassCastException for a value that is not a MessageInfo.
    if (47 == variableId) {
      this.viewData = (MessageInfo) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(47);
      requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewData
    MessageInfo viewData = this.viewData;
    // viewData.time
    java.lang.String viewDataTime = null;
    // viewData.text
    java.lang.String viewDataText = null;

    // Records the direction branch in the local copy of the flags: bit 0x8 for right-to-left and
    // 0x4 otherwise.
    if ((dirtyFlags & 0x2L) != 0) {
            if(DeviceUtils.isRtl()) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
    }
    // Runs when either the data bit or the full-invalidation bit is set, for example flags 0x1
    // after setVariable(47, info).
    if ((dirtyFlags & 0x3L) != 0) {
            // A null viewData leaves both strings null, so the message and time text are cleared.
            if (viewData != null) {
                // read viewData.text
                viewDataText = viewData.text;
                // read viewData.time
                viewDataTime = viewData.time;
            }
    }
        // Setting a new MessageInfo (flags 0x1) skips this step, so the background keeps the
        // direction chosen at the last invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // mirrored bubble for right-to-left layouts
            ViewBindingAdapter.setBackground(this.container, AppCompatResources.getDrawable(this.container.getContext(), DeviceUtils.isRtl() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewUtils.setTextIfChanged(this.timeView, viewDataTime);
            TextViewUtils.setTextIfChanged(this.messageTextView, viewDataText);
        }
    }
}
