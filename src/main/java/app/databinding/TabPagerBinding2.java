/*
 * Binds a LinearLayout holding a title background view, a TabLayout and a ViewPager. The
 * constructor maps four slots, passes them to TabPagerBinding together with a 0, tags the root and
 * invalidates. No variables exist, so executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class TabPagerBinding2 extends TabPagerBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_title_bg, 1);
    sViewsWithIds.put(R.id.tab, 2);
    sViewsWithIds.put(R.id.vp, 3);
  }

  public long dirtyFlags = -1;
public TabPagerBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TabPagerBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The 0 sits between the root and the views, and the views follow in tab, title background,
    // pager order, matching slots 2, 1 and 3.
    super(bindingComponent, root, 0, (TabLayout) bindings[2], (View) bindings[1], (ViewPager) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(TagKeys.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, because dirtyFlags starts at -1
        // and invalidateAll then sets 0x1.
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
      // Accepts any id and stores nothing.
      return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
