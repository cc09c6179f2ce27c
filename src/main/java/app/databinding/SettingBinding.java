/*
 * Binds the settings screen's log-out text to a MiSettingActivity: once an activity is set,
 * tapping the text calls the activity's logOut with the tapped view. setActivity and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings clears the flags and
 * reattaches the click listener whenever either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.setting.MiSettingActivity;
import com.galtavik.happy.ui.widgets.Toolbar;

public final class SettingBinding extends SettingBindingBase {

    /**
     * Slots 2 and 3 come from view ids; slot 1, the log-out text, and slot 0, the root
     * LinearLayout, have no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.setting_rv, 3);
    }
    /**
     * Created once and reused across binds; later binds only update its value.
     */
    public LogOutClickListener mActivityLogOutAndroidViewViewOnClickListener;
    public long mDirtyFlags = -1L;

    public SettingBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SettingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[3], (Toolbar) bindings[2]);
        this.logOutText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and 0x1 a new activity; both are in the 0x3 mask used
            // by executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No observable fields are watched, so every change report returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 17 is the only variable; any other id returns false.
        if (17 == variableId) {
            setActivity((MiSettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(MiSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MiSettingActivity activity = mActivity;
        // Either a new activity or a full invalidation rebinds the click handler.
        long activityFlags = dirtyFlags & 0x3L;
        LogOutClickListener activityLogOutAndroidViewViewOnClickListener;
        // With a null activity the listener is null and the text's click handler is removed. For
        // example, setActivity(null) sets 0x1, passes the 0x3 mask and leads to
        // setOnClickListener(null).
        if (activityFlags != 0L && activity != null) {
            activityLogOutAndroidViewViewOnClickListener = mActivityLogOutAndroidViewViewOnClickListener;
            if (activityLogOutAndroidViewViewOnClickListener == null) {
                activityLogOutAndroidViewViewOnClickListener = new LogOutClickListener();
                mActivityLogOutAndroidViewViewOnClickListener = activityLogOutAndroidViewViewOnClickListener;
            }
            activityLogOutAndroidViewViewOnClickListener.value = activity;
        } else {
            activityLogOutAndroidViewViewOnClickListener = null;
        }
        if (activityFlags != 0L) {
            this.logOutText.setOnClickListener(activityLogOutAndroidViewViewOnClickListener);
        }
    }

    public static final class LogOutClickListener implements View.OnClickListener {
        public MiSettingActivity value;

        @Override
        public void onClick(View arg0) {
            // Passes the tapped view through to logOut; value is set before the listener is
            // attached.
            this.value.logOut(arg0);
        }
    }
}
