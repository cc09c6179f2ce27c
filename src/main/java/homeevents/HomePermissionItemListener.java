/*
 * On any item click, requests the app permissions when they are not already granted; the clicked
 * item itself is ignored.
 */
package homeevents;

import android.app.Activity;

import com.galtavik.happy.module.home.HomeStartupFlow;
import ui.callback.ItemClickListener;

import app.action.AppPermissions;

import permission.PermissionHelper;

public final class HomePermissionItemListener implements ItemClickListener {

    public final HomeStartupFlow home;

    public HomePermissionItemListener(HomeStartupFlow home) {
        this.home = home;
    }

    @Override
    public final void onItemClick(Object o) {
        // Checks PERMISSIONS_TO_CHECK but requests PERMISSIONS_TO_REQUEST, with request code 0.
        // Both casts require the home flow's context to be an Activity.
        if (!PermissionHelper.hasPermissions((Activity) home.context, AppPermissions.PERMISSIONS_TO_CHECK)) {
            PermissionHelper.requestPermissions((Activity) home.context, null, 0, AppPermissions.PERMISSIONS_TO_REQUEST);
        }
    }
}
