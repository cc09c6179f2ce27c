/*
 * Binds one ProfileViewModel, an icon id and a text id, into the item_permission layout through a
 * RelativeLabelBinding. The base binding item takes the layout and the variable id from the two
 * overrides here.
 */
package permissiondialog;

import app.binding.BaseBindingItem;
import app.databinding.RelativeLabelBinding;

import com.galtavik.happy.R;

import profile.ProfileViewModel;

/**
 * One row of the start-up permission dialog: the permission's icon and what it is for.
 */
public final class PermissionItemBinder extends BaseBindingItem<ProfileViewModel, RelativeLabelBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.item_permission;
    }

    /** RelativeLabelBinding takes its ProfileViewModel under variable 56. */
    @Override
    public int getVariableId() {
        return 56;
    }
}
