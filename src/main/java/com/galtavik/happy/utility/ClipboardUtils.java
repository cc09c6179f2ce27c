/*
 * Two small static helpers: one puts plain text on the system clipboard and shows a success toast,
 * and one tests whether a string has any non-whitespace content.
 */
package com.galtavik.happy.utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.galtavik.happy.R;

public final class ClipboardUtils {
    /**
     * 复制到剪贴板.
     */
    public static void copyToClipboard(Context context, String label, String content) {
        @SuppressWarnings("deprecation") ClipboardManager clipboardManager =
                (ClipboardManager) (context.getSystemService(Context.CLIPBOARD_SERVICE));
        ClipData uriClip = ClipData.newPlainText(label, content);
        // The toast appears only when the clipboard service was found; otherwise the call does
        // nothing.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(uriClip);
            Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isNotBlank(String content) {
        // trim strips characters up to and including the space character, so "  \n" gives false,
        // as does null.
        return content != null && content.trim().length() != 0;
    }
}
