/*
 * Base screen for a simulated incoming call that leads into a real video call. onViewReady marks
 * the app as in a call, reads the arguments and swaps a SwappableCallFragment into the activity's
 * container. It then loads the contact's profile, starts playback and shows the ringing animation
 * with a 12-second timeout. Answering, either by tapping the animation or through the child's
 * listener, runs startConnecting. That method checks call permissions and coins, then either
 * starts the child's call or shows its recharge dialog. finishCall reports the outcome, restores
 * the normal state and closes the activity. Subclasses provide onAnswerClicked and may extend
 * readArguments, onConnecting and onReject.
 */
package com.galtavik.happy.module.live.fragment;

import app.action.AppPermissions;
import base.BaseBindingFragment;
import app.common.AppHelper;
import app.common.CallState;
import app.databinding.CallingBaseBinding;
import permission.PermissionHelper;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.home.CallRecordManager;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.ViewAnimations;

import java.util.ArrayList;

public abstract class FakeConnectingFragment extends BaseBindingFragment<CallingBaseBinding>
        implements PermissionHelper.PermissionResultCallback {

    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE = 0;
    public final Handler handler = new Handler();
    /**
     * The lambda reads timeoutEvent when it runs, not when it is built, so a value a subclass
     * assigns in readArguments is the one reported.
     */
    public final Runnable timeoutRunnable = () -> finishCall(6, this.timeoutEvent);
    public String contactJid;
    public SwappableCallFragment connectingFragment;
    public String storyId;
    public int step;
    public String source;
    /**
     * connecting becomes true only when startConnecting had to show the recharge dialog. accepted
     * becomes true once the child's listener fires. Together they decide whether onDestroy reports
     * a "reject".
     */
    public boolean connecting, accepted;
    /**
     * Both start empty, and subclasses fill them in readArguments. The cancel button and the
     * timeouts read them when they fire.
     */
    public String cancelEvent = "", timeoutEvent = "";

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_fake_connecting;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Switched back to NORMAL in finishCall.
        MiApp.instance.stateLiveData.setValue(CallState.CALL);
        if (getArguments() != null) {
            readArguments();
        }
        // Arguments can be null here, in which case the child fragment also gets no arguments.
        Bundle args = getArguments();
        SwappableCallFragment fragment = new SwappableCallFragment();
        fragment.setArguments(args);
        connectingFragment = fragment;
        // The child calls this from retryCall. It counts as acceptance, so a later onDestroy does
        // not report a rejection.
        fragment.listener = () -> {
            accepted = true;
            startConnecting();
        };

        // The cast assumes the host is a MiLiveActivity and throws for any other activity.
        MiLiveActivity activity = (MiLiveActivity) getActivity();
        activity.currentFragment = connectingFragment;
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, activity.currentFragment, null);
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        ft.commitAllowingStateLoss();

        ApiHelper.requestUser(bindToLifecycle(), contactJid, new ProfileLoadCallback(this));
        AppHelper.startPlayback();

        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.callAnimationView.setVisibility(View.VISIBLE);
        binding.callAnimationView.playAnimation();
        binding.callAnimationView.setOnClickListener(v -> {
            onAnswerClicked();
            startConnecting();
        });
        setAvatarSize(77);
        binding.actionButton.setOnClickListener(v -> finishCall(6, cancelEvent));
        // Ring timeout: after 12000 ms with no answer, the call is finished with timeoutEvent.
        handler.postDelayed(timeoutRunnable, 12000L);
    }

    public void readArguments() {
        contactJid = getArguments().getString("EXTRA_CONTACT");
        storyId = getArguments().getString("story_id");
        step = getArguments().getInt("step");
        source = getArguments().getString("source");
    }

    public void onConnecting() {

    }

    public void onReject(String reason) {

    }

    public final void startConnecting() {
        // Without camera and audio call permissions, the method asks for them with request code 7
        // and returns. onPermissionsGranted re-enters this method once both CAMERA and
        // RECORD_AUDIO are granted.
        if (getContext() != null && !PermissionHelper.hasPermissions(getContext(),
                AppPermissions.getCallPermissions(getContext()))) {
            PermissionHelper.requestPermissions(this, 7, AppPermissions.getCallPermissions(getContext()));
            return;
        }
        // Null only before onViewReady has built the child fragment.
        if (connectingFragment == null) {
            return;
        }
        onConnecting();
        binding.callAnimationView.cancelAnimation();
        ViewAnimations.setVisibilityAnimated(View.GONE, binding.callAnimationView);
        setAvatarSize(64);
        ViewAnimations.setVisibilityAnimated(View.GONE, binding.actionButton);
        // Adds a 10000 ms connect timeout. The earlier 12000 ms ring timeout stays posted, and
        // onDestroy removes whatever is still pending.
        handler.postDelayed(() -> finishCall(6, timeoutEvent), 10000L);
        binding.statusText.setText(R.string.connecting);
        binding.connectingAnimationView.setVisibility(View.VISIBLE);
        binding.connectingAnimationView.playAnimation();
        SwappableCallFragment fragment = connectingFragment;
        boolean started = false;
        // Without enough coins the recharge dialog is shown instead of starting the call
        if (!AppHelper.hasEnoughCoins(fragment.videoPrice)) {
            fragment.showRechargeDialog();
        } else {
            AppHelper.stopPlayback();
            // The call fragment built the call in onActivityCreated but, being swappable, waits
            // for this step to send the invite.
            if (!TextUtils.isEmpty(fragment.contactId)) {
                // Skipped when the child has no contact id. The flow still counts as started, so
                // connecting stays false.
                fragment.onCallStarted(false);
            }
            started = true;
        }
        if (!started) {
            connecting = true;
        }
    }

    /**
     * Resizes the action button to the given dp size in both dimensions. It is 77 while ringing
     * and 64 while connecting. It does nothing if the button has no layout params yet.
     */
    public final void setAvatarSize(int dp) {
        ViewGroup.LayoutParams layoutParams = binding.actionButton.getLayoutParams();
        if (layoutParams != null) {
            float size = dp;
            layoutParams.width = DensityUtils.dpToPx(size);
            layoutParams.height = DensityUtils.dpToPx(size);
            binding.actionButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * Every caller in this class passes type 6, and the reason only reaches the onReject hook. The
     * status post uses the step, contact and story read from the arguments.
     */
    public final void finishCall(int type, String reason) {
        onReject(reason);
        CallRecordManager.postCallStatus(type, step, contactJid, storyId);
        MiApp.instance.stateLiveData.setValue(CallState.NORMAL);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public final void onDestroy() {
        if (connecting && !accepted) {
            finishCall(6, "reject");
        }
        // Removes every pending timeout, both the ring and the connect one, so none calls
        // finishCall after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this fragment as the callback is what routes the result to onPermissionsGranted
        // or onPermissionsDenied below.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, FakeConnectingFragment.this);
    }

    @Override
    public final void onPermissionsGranted(ArrayList perms) {
        if (perms.contains(Manifest.permission.CAMERA)
                && perms.contains(Manifest.permission.RECORD_AUDIO)) {
            startConnecting();
        }
    }

    @Override
    public final void onPermissionsDenied(ArrayList perms) {

    }

    public abstract void onAnswerClicked();

}
