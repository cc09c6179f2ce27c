/*
 * A menu action that puts a fixed text on the clipboard. The text is captured when the action is
 * built, so run ignores the item it receives.
 */
package menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.chat.message.MessageItem;

/**
 * Copies a text message to the clipboard.
 */
public final class CopyAction extends MessageAction {
    public final String text;

    public CopyAction(String label, String text) {
        super(label);
        this.text = text;
    }

    @Override
    public void run(MessageItem item, FragmentActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "message" is the clip's label, not its content; setPrimaryClip replaces whatever the
        // clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
    }
}
