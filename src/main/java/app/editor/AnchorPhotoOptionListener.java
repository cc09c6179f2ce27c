/*
 * Acts on a choice from the photo bottom dialog of UserProfileEditFragment. The first two
 * positions open the camera in its two modes, the third opens the gallery, and any other position
 * does nothing.
 */
package app.editor;

import android.os.Build;

import app.action.AppPermissions;
import com.galtavik.happy.ui.widgets.BottomDialog;
import com.galtavik.happy.utility.UIHelper;
import permission.PermissionHelper;

import java.util.List;

public final class AnchorPhotoOptionListener
        implements BottomDialog.OnItemSelectedListener {
    public final UserProfileEditFragment fragment;
    public final List<String> options;

    public AnchorPhotoOptionListener(UserProfileEditFragment fragment, List<String> options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public final void onItemSelected(int pos) {
        String title = options.get(pos);
        if (pos == 0) {
            UserProfileEditFragment.openCamera(this.fragment, true);
        } else if (pos == 1) {
            UserProfileEditFragment.openCamera(this.fragment, false);
        } else if (pos == 2) {
            // From API 33 (TIRAMISU) the system photo selector opens with no permission check.
            // Below that, the gallery needs AppPermissions.permissions: if any are missing they
            // are requested with code 5, and this call ends without opening anything.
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
