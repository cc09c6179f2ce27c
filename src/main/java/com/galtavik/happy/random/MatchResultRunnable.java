/*
 * Does the same work as MatchResultPostRunnable but is reached through a
 * QuickMatchFragment2.MatchResultHandler. It refreshes the loading avatars while the call state is
 * not NORMAL and hands a payment-required result to the fragment. Unlike that runnable, it clears
 * only pending message 1005 first.
 */
package com.galtavik.happy.random;

import app.common.CallState;
import app.databinding.LoadingViewBinding;
import events.Event;
import app.model.MatchResult;
import events.EventType;

/**
 * Runnable that applies a match result on the fragment.
 */
public final class MatchResultRunnable implements Runnable {
    public final QuickMatchFragment2.MatchResultHandler holder;
    public final MatchResult result;

    public MatchResultRunnable(QuickMatchFragment2.MatchResultHandler holder, MatchResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public void run() {
        // Only the NORMAL constant is excluded, so a null state also takes the avatar branch.
        Object o = holder.fragment.stateLiveData.getValue();
        //update avatars
        if (o != (CallState.NORMAL)) {
            QuickMatchFragment2 fragment = holder.fragment;
            LoadingViewBinding binding = fragment.loadingBinding;
            if (binding != null) {
                binding.loadingView.loadLoadingUser(result.users);
            }
        }
        //hand the payment-required result to the fragment
        if (result.status == MatchResult.MatchStatus.paymentRequired) {
            holder.fragment.handler.removeMessages(1005);
            holder.fragment.handleMatchResult(new Event(EventType.MatchResult, result, null));
        }
    }
}
