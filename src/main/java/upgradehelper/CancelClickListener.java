/*
 * Records the shown version code in the upgrade preferences' "skipped" string set, then finishes
 * the activity. The callback must be a MiUpgradeDialogActivity, because it is cast to read
 * versionCode.
 */
package upgradehelper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.galtavik.happy.module.upgrade.MiUpgradeDialogActivity;

import image.ImageLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * "Cancel" on an optional upgrade: the version goes into the skipped set (ImageLoader
 * .getSkippedVersions), so it is not offered again, and the prompt closes.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final UpdateDialogCallback callback;

    public CancelClickListener(Activity activity, UpdateDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences prefs = activity.getSharedPreferences(ImageLoader.UPGRADE_PREFS, Context.MODE_PRIVATE);
        // The stored set is copied before adding, because the set that SharedPreferences returns
        // must not be changed in place. A missing key starts from an empty set.
        Set<String> codes = new HashSet<>(prefs.getStringSet("skipped", new HashSet<>()));
        // Codes are stored as decimal strings, so cancelling the same version twice adds no
        // duplicate.
        codes.add(String.valueOf(((MiUpgradeDialogActivity) callback).versionCode));
        prefs.edit().putStringSet("skipped", codes).apply();
        // Finishing the activity also ends the prompt shown on it.
        activity.finish();
    }
}
