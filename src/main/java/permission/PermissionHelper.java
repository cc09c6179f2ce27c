/*
 * Wraps Android runtime permissions in static calls, keeping no state between them. hasPermissions
 * checks, and the requestPermissions overloads ask the system. The caller must route its own
 * onRequestPermissionsResult into the method of that name, which sorts the answer by grant result
 * and calls the PermissionResultCallback. EasyPermissions tells whether a denial is permanent and
 * builds the dialog that leads to the app's settings.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions: checks them, asks for the missing ones, and hands the answer to a
 * PermissionResultCallback split into granted and denied permissions.
 */
public final class PermissionHelper {

    public interface PermissionResultCallback {
        default void onPermissionsGranted(ArrayList<String> permissions) {
        }

        default void onPermissionsDenied(ArrayList<String> permissions) {
        }
    }

    /**
     * True only when every permission is granted: the loop stops at the first missing one, and an
     * empty list gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The rationale is not shown: the system dialog asks at once.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Because this goes through the fragment, the answer arrives in that fragment's
     * onRequestPermissionsResult rather than the activity's.
     */
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Each list is handed on only when it holds something.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionResultCallback callback) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // permissions and grantResults are read in step by index, so they must be the same length.
        // Example: [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] calls
        // onPermissionsGranted([CAMERA]) and then onPermissionsDenied([RECORD_AUDIO]). Empty
        // arrays, as from a cancelled request, call neither method. The requestCode is never read.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // When both lists hold something, the granted call always comes before the denied one.
        if (!granted.isEmpty()) {
            callback.onPermissionsGranted(granted);
        }
        if (!denied.isEmpty()) {
            callback.onPermissionsDenied(denied);
        }
    }

    /**
     * True when the user chose "don't ask again" for one of them.
     */
    public static boolean hasPermanentlyDenied(Activity activity, List<String> permissions) {
        return EasyPermissions.somePermissionPermanentlyDenied(activity, permissions);
    }

    public static void showSettingsDialog(Activity activity, List<String> permissions) {
        new AppSettingsDialog.Builder(activity).build().show();
    }
}
