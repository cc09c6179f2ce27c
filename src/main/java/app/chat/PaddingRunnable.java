/*
 * Adjusts the chat layout. It pads the top layout by the status bar height and pads the frame
 * layout by the keyboard height plus the input bar height. It then calls toggleRechargeFragment on
 * the gifts view with false and nulls.
 */
package app.chat;

import app.databinding.MessageChatBinding;

public final class PaddingRunnable implements Runnable {

    public final MessageContentFragment fragment;

    public PaddingRunnable(MessageContentFragment f) {
        fragment = f;
    }

    @Override
    public final void run() {
        ((MessageChatBinding) fragment.binding).relativeLayout.setPadding(0, fragment.statusBarHeight, 0, 0);
        ((MessageChatBinding) fragment.binding).frameLayout.setPadding(0, fragment.getKeyboardHeight() + fragment.inputBarHeight, 0, 0);
        ((MessageChatBinding) fragment.binding).giftsView.toggleRechargeFragment(null, false, null);
    }
}
