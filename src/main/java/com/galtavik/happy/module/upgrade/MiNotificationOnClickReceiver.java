/*
 * Handles taps on upgrade notifications: it starts the wrapped EXTRA_REAL_INTENT in a new task
 * when that intent passes isPublicTarget, then logs an analytics event picked by
 * EXTRA_NOTIFICATION_TYPE.
 */
package com.galtavik.happy.module.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import app.analytics.AnalyticsEvents;

/**
 * 状态栏中新版本提示系统Notification点击事件的广播信息接收者
 * <p/>
 */
public class MiNotificationOnClickReceiver extends BroadcastReceiver {
    public MiNotificationOnClickReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        Intent realIntent = intent.getParcelableExtra("EXTRA_REAL_INTENT");
        if (null != realIntent && isPublicTarget(context, realIntent)) {
            realIntent.toUri(Intent.URI_INTENT_SCHEME);
            // Clearing every URI grant flag means the started activity gets no read or write
            // access to URIs through this intent.
            realIntent.setFlags(realIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            // Needed because a receiver's context has no activity task to start the activity into.
            realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(realIntent);
        }

        final int type = intent.getIntExtra("EXTRA_NOTIFICATION_TYPE", 0);
        // Types 1 and 3 match the values UpdateResponseHandler puts for ordinary and GCM
        // notifications; any other value, including the default 0, logs nothing.
        switch (type) {
            case 1:
                AnalyticsEvents.trackSimpleEvent("event_upgrade_notification_do_upgrade");
                break;
            case 3:
                AnalyticsEvents.trackSimpleEvent("event_upgrade_gcm_notification_do_upgrade");
                break;
        }
    }

    /**
     * True when the target resolves to no activity, to an exported one, or to one in another
     * package; only unexported activities of this app are refused.
     */
    private static boolean isPublicTarget(Context context, Intent target) {
        ActivityInfo info = target.resolveActivityInfo(context.getPackageManager(), 0);
        return info == null || info.exported || !context.getPackageName().equals(info.packageName);
    }
}
