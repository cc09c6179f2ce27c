/*
 * Concrete binding for a layout with a toolbar, an edit text and the tv_limit text view. It
 * accepts a UserProfile (id 75) and a ProfileEditHandler (id 17), and local field 0 can mark it
 * dirty. executeBindings still only clears the flags and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.ui.widgets.Toolbar;
import profile.ProfileEditHandler;

public final class ProfileEditBinding extends ToolbarEditBinding {

    public static final SparseIntArray sViewsWithIds;

    public ProfileEditBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root LinearLayout is at 0, and toolbar, et_text and tv_limit are at 1 to
        // 3 through sViewsWithIds, so only the root's tag needs clearing.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[2], (Toolbar) bindings[1], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bits used: 0x1 is set by onChangeItem and 0x4 by invalidateAll, and executeBindings clears
     * both.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean n0(int localFieldId, int flag, Object object) {
        // Only local field 0 is handled, and its object is cast to UserProfile, so a different
        // type arriving there throws ClassCastException.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((UserProfile) object, flag);
        }
        return false;
    }

    private boolean onChangeItem(UserProfile Item, int fieldId) {
        // fieldId 0 stands for a whole-object change; any other field id leaves the flags
        // untouched and reports the change as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 75 : {
                // the value is only type-checked, not kept
                UserProfile item = (UserProfile) variable;
                return true;
            }
            case 17 : {
                // Stored without marking any flag or requesting a rebind; ids other than 75 and 17
                // fall through to return false.
                this.mViewModel = (ProfileEditHandler) variable;
                return true;
            }
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_text, 2);
        sViewsWithIds.put(R.id.tv_limit, 3);
    }
}
