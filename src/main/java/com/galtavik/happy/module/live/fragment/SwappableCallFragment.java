/*
 * Video call fragment that FakeConnectingFragment places into the activity while the fake call
 * rings. Retrying goes back to the ringing screen's listener instead of redialling. Recharge uses
 * the live recharge dialog with a "connecting_" origin. Callback is turned off, the blur toggle is
 * hidden, and once the call connects the activity's separate call fragment is removed.
 */
package com.galtavik.happy.module.live.fragment;

import app.common.AppHelper;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.LiveRechargeDialogFragment;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.ui.widgets.LBEToast;

import java.util.Locale;

public class SwappableCallFragment extends VideoChatFragment {

    /**
     * Set by FakeConnectingFragment. Its onCallAccepted marks the call accepted and reruns
     * startConnecting.
     */
    public ConnectingListener listener;

    @Override
    public final void retryCall() {
        if (listener != null) {
            listener.onCallAccepted();
        }
    }

    @Override
    public final void showRechargeDialog() {
        // Records the recharge stage, then opens the dialog with an origin such as
        // "connecting_story" for sourceTag "story". The dialog also gets the extra gems for the
        // superstar level, the story, the step and the video price, and reports back through
        // rechargeDialogCallback.
        stage = "recharge";
        String from = String.format(Locale.US, "connecting_%s", sourceTag);
        LiveRechargeDialogFragment rechargeDialog = LiveRechargeDialogFragment.newInstance(contactId,
                from, AppHelper.getStarCallExtraGems(superstarLevel), getRoot(),
                storyId, String.valueOf(step), videoPrice);
        rechargeDialog.callback = rechargeDialogCallback;
        rechargeDialog.show(getChildFragmentManager(), "tag_video_chat");
    }

    @Override
    public final boolean isCallbackEnabled() {
        return false;
    }

    @Override
    public final void showHostBusyToast() {
        LBEToast.makeText(MiApp.instance, R.string.video_chat_caller_cancel, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCallConnected() {
        super.onCallConnected();
        if (getActivity() instanceof MiLiveActivity) {
            MiLiveActivity activity = (MiLiveActivity) getActivity();
            // Removes the activity's separate call fragment, if one is still attached, once this
            // call connects, and clears the reference so the removal happens at most once.
            if (activity.callFragment != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(activity.callFragment);
                ft.commitAllowingStateLoss();
                activity.callFragment = null;
            }
        }
    }

    @Override
    public final void setupBlurToggle() {
        super.setupBlurToggle();
        binding.headerBinding.blurLayout.setVisibility(View.GONE);
        if (getArguments() != null) {
            // Reloads source from the arguments after the base setup, when arguments exist.
            source = getArguments().getString("source");
        }
    }

    public interface ConnectingListener {
        void onCallAccepted();
    }
}
