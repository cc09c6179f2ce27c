/*
 * Binds a coupon list screen with an included IconTextBinding5, a detail text and a RecyclerView.
 * setVariable stores a Long under id 73 and sets bit 0x2, invalidateAll sets bit 0x4 and also
 * invalidates the included binding, and a fieldId 0 change on local field 0 sets bit 0x1.
 * executeBindings copies and clears the flags under the lock, writes the Long as text on 0x2 or
 * 0x4, and installs the grid setup on the RecyclerView only on 0x4. Pending state counts this
 * binding and the included one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.galtavik.happy.utility.DeviceUtils;

import app.databinding.TagKeys;
import app.view.TextViewUtils;

public final class CouponListBinding extends MessageItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Six slots, matching the size given to mapBindings; the constructor reads slot 3 back as the
    // included IconTextBinding5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.a(
        0,
        new int[]{3},
        new int[]{R.layout.toolbar},
        new String[]{"toolbar"});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coupon_hint, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
  }

  public long dirtyFlags = -1;
public CouponListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CouponListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots 1 and 2 have no id entry; they are the detail TextView and the content RecyclerView.
    super(bindingComponent, root, (TextView) bindings[4], (IconTextBinding5) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
    ProgressBar progressBar = (ProgressBar) bindings[5];
    ViewDataBinding leadingView = (IconTextBinding5) this.leadingView;
    if (leadingView != null) {
        // Linking the included binding to this one routes its rebind requests through this
        // binding.
        leadingView.mContainingBinding = this;
    }
    ((LinearLayout) bindings[0]).setTag(null);
    ((RecyclerView) this.contentView).setTag(null);
    this.detailView.setTag(null);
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
    // Pending work in the included binding also counts, even when this binding's own flags are
    // zero.
    if (((IconTextBinding5) this.leadingView).hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // Assigns 0x4 rather than ORing it in; 0x4 alone already triggers both the text step
            // and the RecyclerView step in executeBindings.
            dirtyFlags = 4;
    }
    ((IconTextBinding5) this.leadingView).invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean n0(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        case 0 :
            IconTextBinding5 leadingView = (IconTextBinding5) object;
            // Only fieldId 0 marks this binding dirty; any other field id from the included
            // binding returns false and leaves the flags as they are.
            if (fieldId == 0) {
              synchronized(this) {
                  dirtyFlags |= 0x1L;
              }
              return true;
            }
            return false;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 73 is accepted, and any other id returns false. The cast throws
    // ClassCastException if the value is not a Long.
    if (73 == variableId) {
      this.avatarView = (java.lang.Long) variable;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(73);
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
    // avatarView
    java.lang.Long avatarView = (java.lang.Long) this.avatarView;
    // avatarView.longValue()
    long avatarViewLong = 0L;
    // String.valueOf(avatarView.longValue())
    java.lang.String avatarViewLongJavaLangStringValueOfLong;

    // On bit 0x2 or 0x4, a null avatarView leaves the long at 0, so the text becomes "0"; a value
    // of 12L gives "12".
    if ((dirtyFlags & 0x6L) != 0) {
            if (avatarView != null) {
                // read avatarView.longValue()
                avatarViewLong = avatarView.longValue();
            }
        // read String.valueOf(avatarView.longValue())
        avatarViewLongJavaLangStringValueOfLong = java.lang.String.valueOf(avatarViewLong);
    }
    else {
        avatarViewLongJavaLangStringValueOfLong = null;
    }
    // Runs only on full invalidation, so the layout manager and spacing decoration are installed
    // once per invalidateAll, not on each variable change.
    if ((dirtyFlags & 0x4L) != 0) {
        RecyclerViewBindingAdapter.setAdapter((RecyclerView) this.contentView,
                RecyclerViewHelper.gridLayoutManager(getRoot().getContext(), 1, 1),
                RecyclerViewHelper.gridSpaceDecoration(1, DeviceUtils.dpToPx(16), DeviceUtils.dpToPx(6), true));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewUtils.setTextIfChanged(this.detailView, avatarViewLongJavaLangStringValueOfLong);
    }
      ((IconTextBinding5) this.leadingView).h();
  }
}
