/*
 * Applies one MatchResult on the fragment's handler. While the call state is not NORMAL it
 * refreshes the loading avatars. A payment-required status is passed on to the fragment as a
 * MatchResult event.
 */
package com.galtavik.happy.random;

import app.common.CallState;
import app.databinding.LoadingViewBinding;
import events.Event;
import app.model.MatchResult;
import events.EventType;

public final class MatchResultPostRunnable implements Runnable {
    public final MatchResultObserver observer;
    public final MatchResult result;

    public MatchResultPostRunnable(MatchResultObserver observer, MatchResult result) {
        this.observer = observer;
        this.result = result;
    }

    @Override
    public void run() {
        QuickMatchFragment2 fragment = observer.fragment;
        // The state is compared by reference with CallState.NORMAL, so a null state also counts as
        // not normal and refreshes the avatars.
        Object o = fragment.stateLiveData.getValue();
        //update avatars
        if (o != (CallState.NORMAL)) {
            LoadingViewBinding binding = fragment.loadingBinding;
            if (binding != null) {
                binding.loadingView.loadLoadingUser(result.users);
            }
        }
        //hand the payment-required result to the fragment
        if (result.status == MatchResult.MatchStatus.paymentRequired) {
            // Pending messages 1005 and 1008 are removed before the payment-required event is
            // handed over, so neither runs after it.
            fragment.handler.removeMessages(1005);
            fragment.handler.removeMessages(1008);
            fragment.handleMatchResult(new Event(EventType.MatchResult, result, null));
        }
    }
}
