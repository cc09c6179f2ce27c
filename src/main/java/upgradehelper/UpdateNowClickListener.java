/*
 * Starts the download page the same way as the forced-upgrade button, but always finishes the
 * activity afterwards. The callback must be a MiUpgradeDialogActivity for the downUrl cast.
 */
package upgradehelper;

import android.app.Activity;
import android.content.DialogInterface;

import com.galtavik.happy.module.upgrade.MiUpgradeDialogActivity;

import image.ImageLoader;

/**
 * "Update now" on an optional upgrade: opens the new version's download page and closes the
 * prompt.
 */
public final class UpdateNowClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final UpdateDialogCallback callback;

    public UpdateNowClickListener(Activity activity, UpdateDialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(ImageLoader.createDownloadIntent(((MiUpgradeDialogActivity) callback).downUrl));
        } catch (Exception ignored) {
            // no app opens the page
        }
        // This runs whether or not the page could be opened, so a failed start still closes the
        // prompt.
        activity.finish();
    }
}
