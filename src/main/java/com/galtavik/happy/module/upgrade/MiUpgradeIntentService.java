/*
 * Runs the update check on the IntentService worker thread. onHandleIntent passes the request to
 * ApiExecutor, with UpdateResponseHandler as the success consumer and UpdateErrorConsumer for
 * errors. The two static launchers open the migrate and upgrade dialog activities;
 * UpdateResponseHandler calls them with the data it picks.
 */
package com.galtavik.happy.module.upgrade;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import ui.gift.ApiExecutor;

import com.galtavik.happy.module.api.ApiProvider;

import upgradehelper.UpdateErrorConsumer;

public class MiUpgradeIntentService extends IntentService {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        new MutableLiveData<>();
    }

    public MiUpgradeIntentService() {
        // The string becomes the name of the worker thread.
        super("UpgradeCheck");
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because callers pass a non-activity context such as this
     * service; the extra keys must match the ones MiMigrateDialogActivity reads in onCreate.
     */
    public static void startMigrateDialog(Context context, String description, String downUrl, String scheme, String pkgName, String appName) {
        context.startActivity(new Intent(context, MiMigrateDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("update_info_description", description)
                .putExtra("update_info_down_url", downUrl)
                .putExtra("update_info_pkgname", pkgName)
                .putExtra("update_info_scheme", scheme)
                .putExtra("update_info_appname", appName));
    }

    /**
     * Follows the same contract for MiUpgradeDialogActivity, whose onCreate reads these four keys,
     * with the version code carried as an int extra.
     */
    public static void startUpgradeDialog(Context context, String description, int versionCode, boolean isForceUpgrade, String downUrl) {
        context.startActivity(new Intent(context, MiUpgradeDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("update_info_description", description)
                .putExtra("update_info_version_code", versionCode)
                .putExtra("update_info_down_url", downUrl)
                .putExtra("update_info_isforceupgrade", isForceUpgrade));
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Exceptions thrown while starting the request are printed and dropped, so a failed check
        // simply ends the job.
        try {
            ApiExecutor.execute(ApiProvider.requestUpdate(), new UpdateResponseHandler(this), new UpdateErrorConsumer());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
