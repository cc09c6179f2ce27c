/*
 * Presenter whose gift handling first asks the VideoChatFragment2 view to slide back when the
 * event's giftId equals its pendingJid, running the base handling only from the slide-back
 * callback; other events go straight to the base handler.
 */
package com.galtavik.happy.module.live.present;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.module.live.fragment.VideoChatFragment2;
import com.galtavik.happy.utility.Callback;

import app.message.CallEvent;

import app.items.ChatItemView;

public final class ChatTabPresent extends BaseLivePresenter {
    public ChatTabPresent(FragmentActivity fragmentActivity, ChatItemView chatItemView) {
        super(fragmentActivity, chatItemView);
    }

    @Override
    public final void handleGiftMessage(final CallEvent callEvent) {
        if (TextUtils.equals(callEvent.giftId, ((VideoChatFragment2) this.view).pendingJid)) {
            ((VideoChatFragment2) this.view).slideBackThen(new Callback() {
                @Override
                public final void onResult(Object obj) {
                    // The qualified super call reaches the base method; an unqualified call would
                    // re-enter this override and slide back again.
                    ChatTabPresent.super.handleGiftMessage(callEvent);
                }
            });
        } else {
            super.handleGiftMessage(callEvent);
        }
    }
}
