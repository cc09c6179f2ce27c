/*
 * Asks for the POST_NOTIFICATIONS runtime permission on Android 13 and later, only when it is not
 * already granted and at most once per helper object.
 */
package com.galtavik.happy.module.notify;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import permission.PermissionHelper;

/**
 * 通知权限请求帮助类
 * 处理 Android 13 及以上版本的通知权限请求
 * 记录是否请求过通知权限
 */
public final class NotifyPermissionHelper
{
    public static NotifyPermissionHelper instance;
    public boolean permissionRequested = false;


    /**
     * 请求通知权限
     * 只在 Android 13 及以上版本且未请求过时才会请求权限
     *
     * @param activity Activity 实例，用于请求权限
     */
    public final void requestNotificationPermission(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if (!permissionRequested && !PermissionHelper.hasPermissions(activity, Manifest.permission.POST_NOTIFICATIONS))
            {
                // The flag is set before the request, so repeat calls do nothing; it lives only in
                // memory, and the grant result is not read here.
                permissionRequested = true;
                PermissionHelper.requestPermissions(activity, "", 0, Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }
}
