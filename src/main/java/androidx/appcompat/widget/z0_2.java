/*
 * Runs one of four main-thread actions by id: showing a page's loading bar, connecting
 * BillingManager2's billing client, finishing a payment activity with RESULT_OK and its extra
 * bundle, and cancelling a video call's connect timeout. Cases 7, 9 and 12 cast the owner; case 8
 * does not read it.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.view.View;

import app.billing.BillingManager2;
import app.common.AppHelper;

import com.galtavik.happy.module.activities.pages.ActivityPageActivity;
import com.galtavik.happy.module.billing.ui.webview.WebPaymentActivity;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;

/**
 * A lambda group of the app (R8 put it in this package): a Runnable posted to the main thread,
 * the id picking what it runs on its owner.
 */
public final class z0_2 implements Runnable {
    public final Object owner;
    public final int id;

    public z0_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 7:
                // ActivityPageActivity: the page asked for the loading bar.
                ((ActivityPageActivity) owner).binding.progressBar.setVisibility(View.VISIBLE);
                return;
            case 8:
                // BillingMainInfoListener: with the account's main info in, the store connects.
                BillingManager2.getInstance().billingClient.connect();
                return;
            case 9: {
                // WebPaymentActivity: the page reported its result; the channel verifies it.
                WebPaymentActivity activity = (WebPaymentActivity) owner;
                // The result code is always RESULT_OK; the bundle kept on the activity carries the
                // details.
                activity.finishWithResult(Activity.RESULT_OK, activity.extraBundle);
                return;
            }
            case 12:
                // VideoChatFragment: the anchor answered (the call's ICE servers came): the
                // offline anchor's connect timeout no longer ends the call.
                AppHelper.getMainHandler().removeCallbacks(((VideoChatFragment) owner).connectTimeoutRunnable);
                return;
            default:
                throw new IllegalStateException("z0_2 run " + id);
        }
    }
}
