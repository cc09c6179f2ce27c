/*
 * A Consumer of payment verify responses. It first reduces the response to a result code and a
 * message, then switches on the id fixed at construction to hand both to its owner. Case 1 also
 * passes extra as a Bundle to a web-view channel activity. Case 3 leaves extra unused and gives
 * the pair to a pending dialog. Unknown ids throw IllegalStateException.
 */
package callbacks;

import android.os.Bundle;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.webview.WebViewChannelActivity;

import io.reactivex.functions.Consumer;
import payment.dialog.PaymentPendingDialog;

/**
 * A lambda group of the app: the id given by the caller picks what it does with a payment's verify
 * answer for its owner; extra is what the caller hands along with it.
 */
public final class VerifyCallback implements Consumer<VCProto.PaymentVerifyResponse> {
    public final int id;
    public final Object owner;
    public final Object extra;

    public VerifyCallback(int id, Object owner, Object extra) {
        this.id = id;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void accept(VCProto.PaymentVerifyResponse response) {
        // The order's result code ("success" once paid) and the server's message; an answer
        // without an order counts as failed.
        String result = response != null && response.order != null ? response.order.resultCode : "failed";
        // A missing response or result gives an empty message; otherwise result.msg is passed
        // unchanged.
        String msg = response != null && response.result != null ? response.result.msg : "";
        switch (id) {
            case 1:
                // WebViewChannelActivity (extra: the payment's extras): the answer ends the channel.
                ((WebViewChannelActivity) owner).finishWithResult(result, msg, (Bundle) extra);
                break;
            case 3:
                // PaymentPendingDialog (extra: the polling stage): success closes the wait, anything
                // else polls again.
                ((PaymentPendingDialog) owner).handleResult(result, msg);
                break;
            default:
                throw new IllegalStateException("VerifyCallback " + id);
        }
    }
}
