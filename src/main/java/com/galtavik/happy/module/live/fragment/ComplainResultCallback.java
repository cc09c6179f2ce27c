/*
 * Handles the server reply to a complaint sent by ComplainSubmitListener. Failure records the
 * result, hides loading, re-enables submit and shows a failure toast. Success records the result
 * and hides loading. In complain mode 3 the dialog closes at once with a toast; in other modes
 * account info is refreshed and distanceText runs a two-second animation driven by
 * DialogAnimatorUpdateListener, and at its end ComplainExitListener closes the dialog.
 */
package com.galtavik.happy.module.live.fragment;

import account.SessionManager;
import app.databinding.FlexboxFormBinding;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.DeviceUtils;

public final class ComplainResultCallback implements ApiCallback {

    public final ComplainDialog dialog;

    public ComplainResultCallback(ComplainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFail(String errMsg) {
        final ComplainDialog dialog = this.dialog;
        ComplainDialog.submitResult(dialog, false);
        dialog.dismissLoading();
        // Submit was disabled when the request was sent, so it is enabled again here to allow a
        // retry.
        dialog.setSubmitEnabled(true);
        Toast.makeText(MiApp.instance, R.string.submit_fail, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(Object o) {
        final VCProto.ComplainResponse response = (VCProto.ComplainResponse) o;
        final ComplainDialog dialog = this.dialog;
        ComplainDialog.submitResult(dialog, true);
        dialog.dismissLoading();

        if (dialog.complainMode == 3) {
            Toast.makeText(MiApp.instance, R.string.live_rating_submit_success, Toast.LENGTH_LONG).show();
            dialog.trackClose("submit");
            dialog.finish();
            return;
        }
        // Account info is refreshed only on the animated path, because mode 3 returns before this
        // line.
        SessionManager.getInstance().fetchAccountInfo(null);

        ((FlexboxFormBinding) dialog.binding).distanceText.setVisibility(View.VISIBLE);
        // Example: on a 2000 px screen where 30 dp is 90 px, the text starts at y 1910 and
        // decelerates toward 1000.
        float startY = DeviceUtils.getScreenHeight() - DeviceUtils.dp2px(MiApp.instance, 30F);
        float endY = DeviceUtils.getScreenHeight() / 2;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startY, endY);
        valueAnimator.setInterpolator(new DecelerateInterpolator(3F));
        // startY is passed to the update listener so that its scale formula uses the same origin
        // as the animator.
        valueAnimator.addUpdateListener(new DialogAnimatorUpdateListener(dialog, startY));
        valueAnimator.addListener(new ComplainExitListener(dialog));
        valueAnimator.setDuration(2000L);
        valueAnimator.start();
    }
}
