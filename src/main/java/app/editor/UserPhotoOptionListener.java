/*
 * Acts on the choice from UserEditFragment's photo dialog: the camera in one of two modes, or the
 * gallery. Positions above 2 do nothing.
 */
package app.editor;

import android.os.Build;

import app.action.AppPermissions;
import com.galtavik.happy.ui.widgets.BottomDialog;
import com.galtavik.happy.utility.UIHelper;
import permission.PermissionHelper;

import java.util.List;

public final class UserPhotoOptionListener implements BottomDialog.OnItemSelectedListener {
    public final UserEditFragment fragment;
    public final List<String> options;

    public UserPhotoOptionListener(UserEditFragment fragment, List<String> options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public final void onItemSelected(int i) {
        String title = options.get(i);
        if (i == 0) {
            UserEditFragment.openCamera(this.fragment, true);
        } else if (i == 1) {
            UserEditFragment.openCamera(this.fragment, false);
        } else if (i == 2) {
            // On API 33 and later the system photo selector opens without a permission check.
            // Older versions request AppPermissions.permissions with code 5 if any are missing,
            // and otherwise open the gallery.
            int currentApiVersion = Build.VERSION.SDK_INT;
            if (currentApiVersion >= Build.VERSION_CODES.TIRAMISU) {
                UIHelper.openPhotoSelector(this.fragment.requireActivity());
            } else if (!PermissionHelper.hasPermissions(this.fragment.requireActivity(), AppPermissions.permissions)) {
                PermissionHelper.requestPermissions(this.fragment, 5, AppPermissions.permissions);
            } else {
                UIHelper.getPhotoFromAlbum(this.fragment.getActivity());
            }
        }
    }
}
