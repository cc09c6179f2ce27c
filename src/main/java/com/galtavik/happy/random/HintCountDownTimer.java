/*
 * Reveals two hint views on a QuickMatchFragment2 during a ten-second countdown. The match hint
 * label appears with five seconds left, and the connecting layout's hint text appears with two
 * seconds left.
 */
package com.galtavik.happy.random;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Timer that reveals the hint views after five and eight seconds.
 */
public final class HintCountDownTimer extends CountDownTimer {
    public final QuickMatchFragment2 fragment;

    public HintCountDownTimer(QuickMatchFragment2 fragment) {
        super(10 * 1000, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int i = (int) (millisUntilFinished / 1000);
        if (i == 5) {
            fragment.matchBinding.hintLabel.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            // The hint text is shown only when connectingBinding is not null.
            if (fragment.connectingBinding != null) {
                fragment.connectingBinding.hintText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFinish() {
    }

}
