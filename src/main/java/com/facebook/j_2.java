/*
 * Serves as a click listener or an RxJava Consumer, and in both the id picks the action. The same
 * id can mean different things in each role: id 5 opens the prime page on a click but buys a sku
 * in accept. owner, and for accept arg, must match what the id expects or a ClassCastException
 * follows. Unknown ids throw IllegalStateException naming the method.
 */
package com.facebook;

import android.view.View;

import billing.payment.BillingHelper;

import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.UpiPayFragment;
import com.galtavik.happy.module.dialog.ComplainDialogFragment;
import com.galtavik.happy.module.dialog.PrimeDialogFragment;
import com.galtavik.happy.module.mine.prime.PrimeActivity;

import androidx.fragment.app.DialogFragment;

import io.reactivex.functions.Consumer;

/**
 * A lambda group of the app: a click listener (owner, id) or a consumer (id, owner, arg), the id
 * picking what it does.
 */
public final class j_2 implements View.OnClickListener, Consumer<Object> {
    public final int id;
    public final Object owner;
    public final Object arg;

    /**
     * Click listeners are built this way, so arg is always null for them.
     */
    public j_2(Object owner, int id) {
        this(id, owner, null);
    }

    public j_2(int id, Object owner, Object arg) {
        this.id = id;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 1: {
                // UpiPayFragment: the backup channel's icon pays through that channel.
                UpiPayFragment fragment = (UpiPayFragment) owner;
                // Both the helper and the sku must be present; otherwise the click does nothing.
                if (fragment.requestHelper != null && fragment.sku != null) {
                    fragment.requestHelper.onSkuSelected(fragment.sku);
                }
                return;
            }
            case 2:
            case 3:
            case 4:
                // PaymentResultDialog close, PaymentPendingDialog close, ComplainDialogFragment close.
                ((DialogFragment) owner).dismissAllowingStateLoss();
                return;
            case 5:
                // PrimeDialogFragment: the details open the prime page.
                PrimeDialogFragment dialog = (PrimeDialogFragment) owner;
                // Opens the page with the fixed tags "home_prompt_detail" and "match".
                PrimeActivity.start(dialog.getContext(), "home_prompt_detail", "match");
                return;
            default:
                throw new IllegalStateException("j_2 onClick " + id);
        }
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 5: {
                // BillingHelper: the payment channels came in for the waiting sku; it is bought now.
                BillingHelper helper = (BillingHelper) owner;
                // The waiting dialog is dismissed before the purchase starts; arg must be the
                // SkuItem to buy.
                helper.dismissDialog();
                helper.purchase((SkuItem) arg);
                return;
            }
            default:
                throw new IllegalStateException("j_2 accept " + id);
        }
    }
}
