/*
 * Consumer that acts on its owner b according to the id, casting the incoming value where the id
 * needs it. Each id expects one owner type, and one value type where the value is read; a mismatch
 * throws ClassCastException. Ids 9, 15 and 23 use the value, while 14, 19, 20 and 24 ignore it and
 * 16 does nothing. Any unlisted id throws IllegalStateException.
 */
package com.facebook.login;

import android.content.Intent;
import android.text.TextUtils;

import app.maintenance.MaintenanceDialog;
import app.maintenance.MaintenanceManager;
import app.payment2.FillUserInfoViewModel;
import com.galtavik.happy.module.discovery.MiDiscoveryFragment;
import com.galtavik.happy.module.home.HomeStartupFlow;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.webview.WebPaymentActivity;
import com.galtavik.happy.module.billing.ui.webview.WebViewChannelActivity;
import com.galtavik.happy.utility.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * A lambda group of the app: the id given by the caller picks what it does with its owner (b).
 * 13 only carries the payment page (PaymentPageFragment) to the channel that launches a payment:
 * the channel closes the page through b.
 */
public final class n_2 implements Consumer<Object> {
    /**
     * Typed as Object, so every case must cast it to the owner type its id expects.
     */
    public final Object b;
    public final int id;

    public n_2(Object owner, int id) {
        this.b = owner;
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 9:
                // VerifyApi: the verify response goes to the purchase's callback as it is.
                ((ResultCallback) b).onResult(value);
                break;
            case 14:
                // FillUserInfoActivity: the payment token request failed; its observers see no
                // token.
                ((FillUserInfoViewModel) b).resultLiveData.postValue(null);
                break;
            case 15: {
                // WebViewChannelActivity: the order is made; its page opens for request 597, whose
                // result is verified. A failed order ends the channel.
                WebViewChannelActivity activity = (WebViewChannelActivity) b;
                VCProto.PaymentOrderResponse response = (VCProto.PaymentOrderResponse) value;
                // All three must hold: a response, status 1 and a non-empty URL. Example: status 1
                // with an empty targetURL takes the failure branch.
                if (response != null && response.status == 1 && !TextUtils.isEmpty(response.targetURL)) {
                    // The order id and URL go into the activity's own extras bundle, which is then
                    // passed whole to the payment page.
                    activity.extras.putString("orderId", response.orderId);
                    activity.extras.putString("EXTRA_URL", response.targetURL);
                    Intent intent = new Intent(activity, WebPaymentActivity.class);
                    intent.putExtra("extra_bundle", activity.extras);
                    // Request code 597 is how the result of this page is recognised when it
                    // returns.
                    activity.startActivityForResult(intent, 597);
                } else {
                    activity.finishWithResult("failed", "error response", null);
                }
                break;
            }
            case 16:
                // VipSuccessAnimator: the animation played through and rests on its last frame.
                break;
            case 19:
                // MiDiscoveryFragment: a tab was picked (its key is the list's filter now): the
                // list loads again from its first page.
                ((MiDiscoveryFragment) b).refreshList();
                break;
            case 20:
                // The start-up flow's recommend dialog closed: the flow moves past it.
                ((HomeStartupFlow) b).advanceState();
                break;
            case 23: {
                // MaintenanceDialog on resume: once the server no longer reports maintenance
                // (status 2), the dialog and its activity close.
                MaintenanceDialog dialog = (MaintenanceDialog) b;
                VCProto.MaintananceStatusResponse response = (VCProto.MaintananceStatusResponse) value;
                // Example: status 1 with maintenance status 1 closes the dialog; maintenance
                // status 2, or any status other than 1, leaves it open.
                if (response != null && response.status == 1 && response.maintananceStatus != 2) {
                    dialog.dismiss();
                    // A detached dialog has no activity, so only the dialog is dismissed then.
                    if (dialog.getActivity() != null) {
                        dialog.getActivity().finish();
                    }
                }
                break;
            }
            case 24:
                // MaintenanceManager: a notice from the server asks for the maintenance status.
                ((MaintenanceManager) b).fetchMaintenanceStatus();
                break;
            default:
                throw new IllegalStateException("login.n_2 accept " + id);
        }
    }
}
