/*
 * Names the permission sets the app requests. The six camera-and-microphone arrays and both
 * methods refer to one array, and the two storage names to another, so changing an element through
 * any alias changes it for all of them.
 */
package app.action;

import android.Manifest;
import android.content.Context;

/**
 * The runtime permissions the app asks for: camera and microphone for video calls and matching,
 * storage for picking pictures (before Android 13, which needs none for the photo picker).
 */
public final class AppPermissions {

    public static final String[] VIDEO_CHAT_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static final String[] REQUIRED_PERMISSIONS = VIDEO_CHAT_PERMISSIONS;
    public static final String[] MATCH_PERMISSIONS = VIDEO_CHAT_PERMISSIONS;
    public static final String[] required = VIDEO_CHAT_PERMISSIONS;
    public static final String[] PERMISSIONS_TO_CHECK = VIDEO_CHAT_PERMISSIONS;
    public static final String[] PERMISSIONS_TO_REQUEST = VIDEO_CHAT_PERMISSIONS;

    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] mediaPermissions = permissions;

    /**
     * Returns the shared camera-and-microphone array for any context.
     */
    public static String[] requiredPermissions(Context context) {
        return VIDEO_CHAT_PERMISSIONS;
    }

    public static String[] getCallPermissions(Context context) {
        return VIDEO_CHAT_PERMISSIONS;
    }
}
