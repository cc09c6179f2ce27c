/*
 * Drives the one-minute auto-renewal window of a quick-match call on a QuickMatchFragment2. It
 * ticks once per second and acts when 30 seconds remain. At that point it starts the fragment's
 * countdown view, shows a yes/no renewal dialog, stores that dialog in fragment.callback and makes
 * a tap on the countdown view reopen it. When the minute runs out, it ends the call if a match is
 * active and not pending, then clears the tap handler and resets the paused flag and the
 * presenter.
 */
package com.galtavik.happy.random;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import account.SessionManager;
import analytics.Analytics;

import com.galtavik.happy.R;

/**
 * Timer for automatic renewal of matching
 */
public final class AutoRenewTimer extends CountDownTimer {
    public final QuickMatchFragment2 fragment;

    public AutoRenewTimer(QuickMatchFragment2 fragment) {
        // The timer runs for 60,000 ms with a 1,000 ms interval, so about 30 ticks pass before the
        // dialog step.
        super(60 * 1000, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Counts whole seconds left, truncated, so 30,400 ms gives 30 and only a tick landing in
        // that second triggers the dialog.
        int i = (int) (millisUntilFinished / 1000);
        if (i == 30) {
            fragment.binding.countDownView.start(millisUntilFinished);

            YesNoDialogFragment.DialogCallback dialogCallback = new AutoRenewalDialogCallback(this) {
            };
            String title = fragment.getResources().getString(R.string.remain_time_insufficent);
            String content = fragment.getResources().getString(R.string.remain_time_insufficent_desc);
            YesNoDialogFragment dialog = new YesNoDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_TV_TITLE", title);
            bundle.putString("KEY_TV_CONTENT", content);
            bundle.putString("KEY_BTN_OK", "");
            bundle.putString("KEY_BTN_CANCEL", "");
            dialog.listener = dialogCallback;
            dialog.setArguments(bundle);
            // The dialog is kept on the fragment so the countdown view's tap handler below can
            // show the same dialog again, with its listener already set.
            fragment.callback = dialog;
            dialog.show(fragment.getChildFragmentManager(), "auto_renewal_dialog");
            fragment.binding.countDownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.trackEvent("star_jid", SessionManager.getInstance().getUserInfo().jid, "targetJid", fragment.contactId, "event_quick_match_video_chat_count_down_click");
                    fragment.callback.show(fragment.getChildFragmentManager(), "auto_renewal_dialog");
                }
            });
            Analytics.trackEvent("star_jid", SessionManager.getInstance().getUserInfo().jid, "targetJid", fragment.contactId, "event_quick_match_auto_renew_dialog_show");
        }
    }

    @Override
    public void onFinish() {
        if (fragment.isMatching && !fragment.matchPending) {
            fragment.terminateCall(false);
        }
        // The tap handler is detached so a later tap cannot reopen the renewal dialog once the
        // window has ended.
        fragment.binding.countDownView.setOnClickListener(null);
        fragment.timerPaused = false;
        fragment.presenter.onReset();
    }
}
