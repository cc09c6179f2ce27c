/*
 * Handles an error from a VideoChatFragment's emoji unlock request by showing the unlock-failed
 * toast through the owner's fragment activity; the Throwable itself is not shown.
 */
package com.galtavik.happy.module.live.fragment;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.LBEToast;
import io.reactivex.functions.Consumer;

public final class UnlockFailedConsumer implements Consumer {
    public final VideoChatFragment.UnlockEmojiListener owner;

    public UnlockFailedConsumer(VideoChatFragment.UnlockEmojiListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        LBEToast.a(owner.fragment.getActivity(), R.string.unlock_failed, 0).show();
    }
}
