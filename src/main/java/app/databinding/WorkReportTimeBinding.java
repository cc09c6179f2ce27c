/*
 * Binds a single TextView that is also the layout root, showing a formatted work-report time and
 * switching its background while loading. The report (id 38) sets bit 0x1, loading (id 62, through
 * setLoading) sets 0x4, and invalidateAll sets 0x8. executeBindings copies and clears the flags
 * under the lock, then refreshes the text on 0x1 or 0x8 and the background on 0x4 or 0x8, so a
 * loading change never reformats the text.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.weldania.core.types.WorkReport;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.utility.TextHelper;

import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.TagKeys;
import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class WorkReportTimeBinding extends ReportBinding {
      public long dirtyFlags = -1;

public WorkReportTimeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // With one slot and no id table, mapBindings yields just the root, which is cast to the
    // TextView that becomes messageView.
    super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.messageView.setTag(null);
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
            // Bit 0x8 alone matches both the text mask 0x9 and the background mask 0xc in
            // executeBindings.
            dirtyFlags = 8;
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
    if (38 == variableId) {
      this.report = (WorkReport) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(38);
      requestRebind();
    }
    else if (58 == variableId) {
      // the value is unboxed but not stored
      ((Integer) variable).intValue();
    }
    else if (62 == variableId) {
      // A null value throws NullPointerException when it is unboxed for setLoading.
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setLoading(boolean Loading) {
    // Stores the value first, then sets bit 0x4 and notifies id 62, so the rebind it requests
    // reads the new value.
    this.loading = Loading;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(62);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // report
    WorkReport report = this.report;
    // loading
    boolean loading = this.loading;
    // loading ? branding_circle_bg : oval10primary
    Drawable loadingBackground = null;
    // TextHelper.formatWorkReportIndexTime(report)
    java.lang.String reportIndexTime = null;

    if ((dirtyFlags & 0x9L) != 0) {
        // Runs on 0x1 or 0x8; for example, setVariable(38, report) sets 0x1 and only the text is
        // recomputed.
        reportIndexTime = TextHelper.formatWorkReportIndexTime(report);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if ((dirtyFlags & 0xcL) != 0) {
            if(loading) {
				dirtyFlags |= 0x20L;
            }
            else {
					dirtyFlags |= 0x10L;
            }
        }
        // For example, setLoading(true) sets 0x4, so the root gets branding_circle_bg while its
        // text stays as it was; false selects oval10primary.
        loadingBackground = AppCompatResources.getDrawable(this.messageView.getContext(), loading ? R.drawable.branding_circle_bg : R.drawable.oval10primary);
    }

        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.messageView, loadingBackground);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewUtils.setTextIfChanged(this.messageView, reportIndexTime);
        }
    }
}
