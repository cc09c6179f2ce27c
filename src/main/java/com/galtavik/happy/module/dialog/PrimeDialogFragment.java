/*
 * Shows a prime prompt dialog that cannot be cancelled, with a close button, a detail link and an
 * action button. While the view exists, a one-second pulse animation repeats. Showing the dialog
 * logs an event with the current user's jid, and each start records have_show_prime_dialog in
 * config preferences. The animator is created in onActivityCreated and torn down in onDestroyView,
 * and onStart sizes the window to the full screen height and to the screen width less a margin on
 * each side.
 */
package com.galtavik.happy.module.dialog;

import app.analytics.AnalyticsEvents;
import app.databinding.PrimeDialogBinding;
import app.chat.entry.ActionClickListener;
import app.prefs.ConfigPreferences;
import account.SessionManager;
import app.dialog.DialogDismissListener;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.activities.view.AnimationUpdateDispatcher;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

public class PrimeDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0x0000_0000;

    public PrimeDialogBinding binding;
    public ValueAnimator pulseAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AnalyticsEvents.trackValueEvent("event_prime_prompt_page_show", "user_jid", SessionManager.getCurrentJid());

        setupDialogWindow();

        binding = DataBindingUtil.inflate(inflater, R.layout.prime_dialog_layout, container, false);

        binding.ivClose.setOnClickListener(new DialogDismissListener(this, 10));
        binding.tvDetail.setOnClickListener(new com.facebook.j_2(this, 5));
        binding.btnAction.setOnClickListener(new ActionClickListener(this, 6));

        // Back presses and touches outside the dialog no longer dismiss it.
        setCancelable(false);

        return binding.d;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The value runs from 0 to 1 each second and restarts forever, so only onDestroyView stops
        // it.
        pulseAnimator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.addUpdateListener(new AnimationUpdateDispatcher(PrimeDialogFragment.this, 1));
        pulseAnimator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (pulseAnimator != null) {
            // Listeners are removed first because end() jumps to the final value and notifies
            // update listeners, which would then call into a fragment whose view is gone.
            pulseAnimator.removeAllUpdateListeners();
            pulseAnimator.end();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // Written before the null check, so the flag is set even when there is no dialog.
        ConfigPreferences.getInstance().putBoolean("have_show_prime_dialog", true);

        if (dialog == null) {
            return;
        }

        if (dialog.getWindow() != null) {
            // The width is the screen width minus 30dp on each side: if 30dp is 90 px on a 1080 px
            // screen, the window is 900 px wide.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(MiApp.instance)
                    - DensityUtils.dp2px(30.0F) * 2, UIHelper.getScreenHeight());
        }
    }
}
