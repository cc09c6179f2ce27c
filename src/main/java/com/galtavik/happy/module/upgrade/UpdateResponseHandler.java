/*
 * Consumes the server's update response. A response with status 1 replaces the stored update
 * record with fresh self-update and migration data and saves it as JSON under self_update_info;
 * otherwise the record saved earlier is used. From whichever record results it picks one action:
 * open the migrate dialog, post an upgrade notification, or open the upgrade dialog. Versions are
 * filtered through ImageLoader's skipped and notified version sets, and posting a notification
 * adds its version to the notified set, so each version is notified once.
 */
package com.galtavik.happy.module.upgrade;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import app.analytics.AnalyticsEvents;

import app.prefs.ConfigPreferences;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import image.ImageLoader;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import androidx.core.app.NotificationCompat;

/**
 * 升级响应处理
 */
public final class UpdateResponseHandler implements Consumer {

    /**
     * Used to start activities and to reach resources, the package manager and the notification
     * service; MiUpgradeIntentService passes itself.
     */
    public final Context context;
    /**
     * Switches the notification path to its GCM variants: display type forced to 2, notification
     * type 3 and the GCM analytics events.
     */
    public final boolean isGcm;

    public UpdateResponseHandler(Context context) {
        this.context = context;
        this.isGcm = false;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // The cast assumes the API emits VCProto.UpdateResponse; any other type throws
        // ClassCastException out of accept.
        VCProto.UpdateResponse response = (VCProto.UpdateResponse) o;
        Objects.toString(response);

        // Loaded first so it serves as the fallback when the response is null or its status is not
        // 1; it may itself be null when nothing was saved or the saved JSON does not parse.
        UpdateInfo updateInfo = UpdateInfo.parse(ConfigPreferences.getInstance().getString("self_update_info", null));
        if (response != null && response.status == 1) {
            // A fresh record replaces the stored one, so downloadId and downloadType go back to 0
            // and serverInfo starts out null.
            updateInfo = new UpdateInfo();
            updateInfo.notifyUpdate = true;
            VCProto.SelfUpdate selfUpdate = response.selfUpdate;
            if (selfUpdate != null) {
                UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                if (serverInfo == null) {
                    serverInfo = new UpdateInfo.ServerInfo();
                }
                serverInfo.versionName = selfUpdate.versionName;
                serverInfo.versionCode = selfUpdate.versionCode;
                serverInfo.title = selfUpdate.title;
                serverInfo.description = selfUpdate.description;
                serverInfo.downloadSize = selfUpdate.downloadSize;
                serverInfo.downloadUrl = selfUpdate.downloadURL;
                serverInfo.displayType = selfUpdate.displayType;
                serverInfo.isForceUpgrade = selfUpdate.ifForceUpgrade;
                updateInfo.serverInfo = serverInfo;
            }
            // isMigrate is copied even when migrateInfo is null; the migrate branch below also
            // needs migrateDescription, so the flag alone opens nothing.
            updateInfo.isMigrate = response.isMigrate;
            VCProto.MigrateInfo migrateInfo = response.migrateInfo;
            if (migrateInfo != null) {
                // Reuses the ServerInfo already filled from selfUpdate, so both sets of fields end
                // up in one object.
                UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                if (serverInfo == null) {
                    serverInfo = new UpdateInfo.ServerInfo();
                }
                serverInfo.migrateAppName = migrateInfo.appName;
                serverInfo.migrateScheme = migrateInfo.schemes;
                serverInfo.migrateDownUrl = migrateInfo.downloadURL;
                serverInfo.migrateDescription = migrateInfo.description;
                serverInfo.migratePkgName = migrateInfo.pkgName;
                updateInfo.serverInfo = serverInfo;
            }
            ConfigPreferences preferences = ConfigPreferences.getInstance();
            // Keys mirror UpdateInfo.parse so a later call can reload this record; serverInfo is
            // written only when present.
            JSONObject object = new JSONObject();
            try {
                UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                if (serverInfo != null) {
                    object.put("serverInfo", UpdateInfo.ServerInfo.toJson(serverInfo));
                }
                object.put("notifyUpdate", updateInfo.notifyUpdate);
                object.put("downloadId", updateInfo.downloadId);
                object.put("downloadType", updateInfo.downloadType);
                object.put("jk_ismigrate", updateInfo.isMigrate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            preferences.putString("self_update_info", object.toString());
        }

        if (updateInfo != null) {  //无论什么情况 只要之前服务器返回过最新的版本信息， 就应该使得符合条件的升级请求都得到响应
            if (updateInfo.serverInfo != null) {
                // Migration takes precedence whenever the flag is set and a description exists;
                // otherwise the self-update is handled.
                if (updateInfo.isMigrate && updateInfo.serverInfo.migrateDescription != null) {
                    MiUpgradeIntentService.startMigrateDialog(context, updateInfo.serverInfo.migrateDescription,
                            updateInfo.serverInfo.migrateDownUrl, updateInfo.serverInfo.migrateScheme,
                            updateInfo.serverInfo.migratePkgName, updateInfo.serverInfo.migrateAppName);
                } else {
                    int versionCode = updateInfo.serverInfo.versionCode;
                    ImageLoader.getSkippedVersions().toString();
                    ImageLoader.getNotifiedVersions().toString();
                    // Example: versionCode 36 that is not in the skipped set goes on; 35 or lower,
                    // or a skipped version, ends the handling with nothing shown.
                    if (versionCode > 35 && !ImageLoader.getSkippedVersions().contains(versionCode)) {

                        //gcm升级提示 是强制为通知栏提示类型
                        if (isGcm) {
                            updateInfo.serverInfo.displayType = 2;
                        }

                        // Display types 1 and 2 post a notification, 0 opens the dialog, and any
                        // other value does nothing.
                        switch (updateInfo.serverInfo.displayType) {
                            //通知栏升级
                            case 1:
                            case 2:
                                // A version already in the notified set is passed over, so each
                                // version is notified at most once.
                                if (!ImageLoader.getNotifiedVersions().contains(updateInfo.serverInfo.versionCode)) {
                                    Log.w("upgrade", "通知升级请求被验证通过!GCM?" + isGcm);
                                    final UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                                    final String versionName = serverInfo.versionName;
                                    final int dialogUpdateCode = serverInfo.versionCode;
                                    // The notification needs a version name for its title, and it
                                    // repeats the cutoff of 35 on the same version code.
                                    if (versionName != null && dialogUpdateCode > 35) {
                                        final String strUrl = serverInfo.downloadUrl;
                                        try {
                                            // The notification is posted only when the package
                                            // com.android.vending resolves; if it is absent,
                                            // NameNotFoundException is printed and nothing is
                                            // posted or recorded.
                                            if (context.getPackageManager().getPackageInfo("com.android.vending", 0) != null) {
                                                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                                if (null != nm) {
                                                    final String ok = context.getResources().getString(R.string.ok);
                                                    PendingIntent contentIntent = null;
                                                    Intent downloadIntent = ImageLoader.createDownloadIntent(strUrl);
                                                    // FLAG_IMMUTABLE is added from API 31, where a
                                                    // mutability flag is required; FLAG_CANCEL_CURRENT
                                                    // replaces any earlier PendingIntent with request
                                                    // code 0 for the same intent.
                                                    contentIntent = PendingIntent.getActivity(context, 0, downloadIntent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
                                                    if (isGcm) {
                                                        downloadIntent.putExtra("EXTRA_NOTIFICATION_TYPE", 3);
                                                    } else {
                                                        downloadIntent.putExtra("EXTRA_NOTIFICATION_TYPE", 1);
                                                    }

                                                    // Uses the application context and channel id
                                                    // com.galtavik.happy; on API 26 and up that channel
                                                    // must already exist for the notification to appear.
                                                    NotificationCompat.Builder builder = new NotificationCompat.Builder(MiApp.instance.getApplicationContext(), "com.galtavik.happy");
                                                    builder.setSmallIcon(R.drawable.ic_small_notify);
                                                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                                                    builder.setAutoCancel(true);
                                                    builder.setContentTitle(ok + " " + versionName + (isGcm & false ? "(Gcm)" : ""));
                                                    builder.setContentText(context.getString(R.string.upgrade_notification_sub_title,
                                                            context.getString(R.string.app_name)));
                                                    builder.setContentIntent(contentIntent);
                                                    // With the fixed id 2333, a newer upgrade
                                                    // notification replaces the previous one instead of
                                                    // stacking.
                                                    nm.notify(2333, builder.build());
                                                    if (isGcm) {
                                                        AnalyticsEvents.trackSimpleEvent("event_upgrade_gcm_notification_show");
                                                    } else {
                                                        AnalyticsEvents.trackSimpleEvent("event_upgrade_notification_show");
                                                    }
                                                    // Recorded only after notify succeeds, so a version
                                                    // that failed earlier remains eligible on the next
                                                    // check.
                                                    ImageLoader.recordNotifiedVersion(dialogUpdateCode);
                                                }
                                            }
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                break;
                            case 0:
                                Log.w("upgrade", "对话框升级请求被验证通过!");
                                // The dialog path has no notified-version check, so it opens on
                                // every qualifying response; MiUpgradeDialogActivity repeats the
                                // check against 35 on the same version code.
                                MiUpgradeIntentService.startUpgradeDialog(context, updateInfo.serverInfo.description,
                                        updateInfo.serverInfo.versionCode, updateInfo.serverInfo.isForceUpgrade,
                                        updateInfo.serverInfo.downloadUrl);
                                break;
                        }
                    }
                }
            }
        }
    }
}
