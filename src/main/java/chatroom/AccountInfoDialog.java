/*
 * Hides its fragment's panel area when run, calling showBottomPanel with View.GONE.
 */
package chatroom;

import android.view.View;

/**
 * Run shortly after the anchor footer turned to voice input with a panel open: the panel area
 * closes once the keyboard is gone.
 */
public final class AccountInfoDialog implements Runnable {
    public final MessageChatFragment fragment;

    public AccountInfoDialog(MessageChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skips the hide while the fragment has no binding, which showBottomPanel reads without a
        // check.
        if (fragment.binding != null) {
            MessageChatFragment.showBottomPanel(fragment, View.GONE);
        }
    }
}
