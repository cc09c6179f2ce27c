/*
 * Click handler that dismisses its dialog if one is held. It then stops the drawable of the
 * animator's animation controller when that controller exists, and finally opens the first-rush
 * dialog on the stored activity.
 */
package app.common;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.module.billing.util.VipSuccessAnimator;
import com.galtavik.happy.module.dialog.FirstRushDialogHelper;

public final class BillingCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final VipSuccessAnimator billingHelper;
    public final Activity activity;

    public BillingCancelListener(AlertDialog dialog, VipSuccessAnimator billingHelper, FragmentActivity activity) {
        this.dialog = dialog;
        this.billingHelper = billingHelper;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        if (this.billingHelper.animationController != null) {
            this.billingHelper.animationController.drawable.stop();
        }

        // Runs whether or not a dialog was held, so the follow-up dialog opens after the cleanup
        // above.
        FirstRushDialogHelper.showFirstRushDialog(this.activity);
    }
}
