/*
 * Checks the session's blocked flag on every change of the block dialog and releases the game page
 * only when the flag is set; any other change is ignored.
 */
package app.chat.entry;

import account.SessionManager;
import com.galtavik.happy.module.dialog.BlockDialogManager;

/**
 * The game page's block-dialog listener: once the account is blocked the page is taken down.
 */
public final class DialogStateListener implements BlockDialogManager.BlockDialogListener {

    public final GameWebPage page;

    public DialogStateListener(GameWebPage page) {
        this.page = page;
    }

    @Override
    public void onBlockDialogChanged() {
        if (SessionManager.isBlocked()) {
            page.release();
        }
    }
}
