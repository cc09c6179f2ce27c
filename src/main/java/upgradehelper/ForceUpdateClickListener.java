/*
 * Starts the intent built by ImageLoader.createDownloadIntent from the activity's downUrl. Unlike
 * the optional-upgrade buttons, it neither finishes the activity nor records anything.
 */
package upgradehelper;

import android.content.DialogInterface;

import com.galtavik.happy.module.upgrade.MiUpgradeDialogActivity;

import image.ImageLoader;

/**
 * The only button of a forced upgrade: opens the new version's download page; the prompt comes
 * back on the next resume.
 */
public final class ForceUpdateClickListener implements DialogInterface.OnClickListener {
    public final MiUpgradeDialogActivity activity;

    public ForceUpdateClickListener(MiUpgradeDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // If building or starting the intent fails, the activity and the dialog stay as they
            // were.
            activity.startActivity(ImageLoader.createDownloadIntent(activity.downUrl));
        } catch (Exception ignored) {
            // no app opens the page
        }
    }
}
