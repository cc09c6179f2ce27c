package com.galtavik.happy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.prefs.ConfigPreferences;

import com.galtavik.happy.module.upgrade.MiUpgradeIntentService;
import com.galtavik.happy.module.upgrade.UpdateInfo;

/**
 * Shows the migrate or forced upgrade dialog from the stored self-update info.
 */
public final class UpdateCheckHandler extends Handler {
    /**
     * ActivityLifecycleTracker sends the literal 1, so the two values must stay equal.
     */
    private static final int MSG_CHECK_UPDATE = 0x01;

    public UpdateCheckHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_CHECK_UPDATE) {
            // Missing or unparsable info leads to no dialog.
            String jsonInfo = ConfigPreferences.getInstance().getString("self_update_info", null);
            final UpdateInfo updateInfo = UpdateInfo.parse(jsonInfo);
            if (updateInfo != null && updateInfo.serverInfo != null) {
                // Migration takes precedence over upgrade; a forced upgrade is shown only when the
                // server version is above the built-in 35.
                if (updateInfo.isMigrate && updateInfo.serverInfo.migrateDescription != null) {
                    UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                    // MiApp.instance is set in the MiApp constructor, so it is non-null once the
                    // application object exists.
                    MiUpgradeIntentService.startMigrateDialog(MiApp.instance,
                            serverInfo.migrateDescription, serverInfo.migrateDownUrl,
                            serverInfo.migrateScheme, serverInfo.migratePkgName, serverInfo.migrateAppName);
                } else if (updateInfo.serverInfo.isForceUpgrade && updateInfo.serverInfo.versionCode > 35) {
                    MiUpgradeIntentService.startUpgradeDialog(MiApp.instance,
                            updateInfo.serverInfo.description,
                            updateInfo.serverInfo.versionCode,
                            updateInfo.serverInfo.isForceUpgrade,
                            updateInfo.serverInfo.downloadUrl);
                }
            }
        }
    }
}
