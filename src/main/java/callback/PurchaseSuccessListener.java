/*
 * Serves as both an RxJava Consumer and a LiveData Observer, with both paths ending in accept,
 * which switches on the id fixed at construction. owner and target carry the objects each case
 * needs and are cast to the types that id implies. Case 2 finishes a subscription verify for a
 * payment channel, and case 5 fills a migrate dialog. Any other id throws IllegalStateException.
 */
package callback;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;

import account.SessionManager;
import app.billing.VerifyApi;
import app.payment.GooglePayChannel;
import io.reactivex.functions.Consumer;

import androidx.lifecycle.Observer;

import app.databinding.MigrateDialogBinding;

/** A lambda group of the app: what a verified purchase leads to, picked by the caller's id. */
public final class PurchaseSuccessListener implements Consumer<Object>, Observer<Object> {
    public final int id;
    public final Object owner;
    public final Object target;

    public PurchaseSuccessListener(int id, Object owner, Object target) {
        this.id = id;
        this.owner = owner;
        this.target = target;
    }

    /** As a LiveData observer: the same as accept. */
    @Override
    public void onChanged(Object value) {
        accept(value);
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 2:
                // GooglePayChannel: the server checked the held auto-renewing subscription for the
                // subscription tapped; its account comes back with the answer.
                GooglePayChannel channel = (GooglePayChannel) owner;
                VCProto.IABVerifyResponse response = (VCProto.IABVerifyResponse) value;
                // The channel's dialog is dismissed before the verdict is read, so it closes on
                // failure as well as success.
                channel.dismissDialog();
                if (VerifyApi.isVerifySuccess(response)) {
                    // Only a response that VerifyApi accepts replaces the stored account info; a
                    // rejected one leaves it as it was.
                    SessionManager.getInstance().saveAccountInfo(response.accountInfo);
                }
                // The billing callback hears the response whether or not it verified; with no
                // callback set, nothing beyond the dialog and account happens.
                if (channel.billingCallback != null) {
                    SkuItem renewing = channel.autoRenewSku;
                    // Passes false, the type of the SKU in target, and the held renewing purchase,
                    // or null when the channel holds no auto-renew SKU.
                    channel.billingCallback.onVerifyResult(response, false, ((SkuItem) target).getType(),
                            renewing != null ? renewing.getPurchase() : null);
                }
                break;
            case 5: {
                // MiMigrateDialogActivity: the migrate code is in, and on the clipboard for the
                // new app; the dialog says so.
                MigrateDialogBinding binding = (MigrateDialogBinding) target;
                // value is the migrate code string, shown as is; the hint then switches to the
                // copied message.
                binding.countView.setText((String) value);
                binding.hintView.setText(com.galtavik.happy.R.string.migrate_code_copied);
                break;
            }
            default:
                throw new IllegalStateException("PurchaseSuccessListener " + id);
        }
    }
}
