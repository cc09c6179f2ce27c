/*
 * Reacts to a permission grant on the chat screen. A video chat with the fragment's room type
 * starts only when the activity has its fragment and every video-chat permission is among those
 * granted, so a partial grant does nothing.
 */
package dialog;

import app.action.AppPermissions;

import com.galtavik.happy.module.chat.MiMessageChatActivity;

import java.util.Arrays;
import java.util.List;

/**
 * What the chat screen does once permissions it asked for are granted: with the video-chat
 * permissions the call the user asked for starts; after the others the user taps again.
 */
public final class LoadingDialog {

    public static void show(MiMessageChatActivity activity, List<String> granted) {
        if (activity.fragment != null && granted.containsAll(Arrays.asList(AppPermissions.VIDEO_CHAT_PERMISSIONS))) {
            activity.fragment.startVideoChat(activity.fragment.roomType);
        }
    }
}
