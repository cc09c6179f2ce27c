/*
 * Waits for a resume of the activity named in a pending browser payment session; when it resumes
 * and the session extras hold an orderId, asks the server to verify the payment, then unregisters
 * the session's lifecycle callback.
 */
package app.payment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;

import lifecycle.ActivityLifecycleCallbacksAdapter;

public final class ResumeWatcher extends ActivityLifecycleCallbacksAdapter {
    public final BrowserPaymentHandler.TabSession pendingPayment;

    public ResumeWatcher(BrowserPaymentHandler.TabSession session) {
        pendingPayment = session;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        BrowserPaymentHandler.TabSession session = this.pendingPayment;
        // Matches on the simple class name, so resumes of other activities are ignored entirely.
        if (TextUtils.equals(session.activityName, activity.getClass().getSimpleName())) {
            Bundle params = session.extras;
            if (params != null && params.containsKey("orderId")) {
                PaymentChannelHandler.requestVerify(params, new app.persistence.DispatchCallback(session, 5), new com.galtavik.happy.module.api.ApiRequest(session, 3));
            }

            // Unregisters even when there is no orderId, so a matching resume ends watching either
            // way.
            if (session.lifecycleCallback != null) {
                MiApp.instance.unregisterActivityLifecycleCallbacks(session.lifecycleCallback);
            }
        }
    }
}
