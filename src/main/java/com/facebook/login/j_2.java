/*
 * Serves as a Consumer or a CompletableOnSubscribe, and in both the id picks the action applied to
 * owner and target. The id must match the role the instance is used in: ids 5 and 8 work only
 * through accept, and id 9 only through subscribe. Any other combination throws
 * IllegalStateException.
 */
package com.facebook.login;

import billing.payment.BillingHelper;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.module.billing.util.RewardResponseConsumer;

import app.message.ContactInfo;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Consumer;

/** A lambda group of the app: what a waited-for value starts, picked by the caller's id. */
public final class j_2 implements Consumer<Object>, CompletableOnSubscribe {
    public final int id;
    public final Object owner;
    public final Object target;

    public j_2(int id, Object owner, Object target) {
        this.id = id;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void accept(Object value) throws Exception {
        switch (id) {
            case 5:
                // BillingHelper: the channel list arrived, so the waiting payment starts again.
                BillingHelper helper = (BillingHelper) owner;
                // The dialog always closes, but the purchase starts only while the helper still
                // has a context; otherwise the value is simply consumed.
                helper.dismissDialog();
                if (helper.context != null) {
                    helper.purchase((SkuItem) target);
                }
                break;
            case 8:
                // RewardManager: the reward answer starts its countdown, or clears it.
                new RewardResponseConsumer((RewardManager) owner).accept(value);
                break;
            default:
                throw new IllegalStateException("j_2 " + id);
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        switch (id) {
            case 9:
                // ContactInfo: the chosen reply is kept on its stored message, then the answer goes out.
                Message message = ((ContactInfo) owner).getMessage();
                if (message != null) {
                    // target is stored under the key "use_choice" and then written to the
                    // database.
                    message.setValueForKey(target, "use_choice");
                    DaoCore.updateEntity(message);
                }
                // Completes even when there is no message, so the chain goes on either way.
                emitter.onComplete();
                break;
            default:
                throw new IllegalStateException("j_2 " + id);
        }
    }
}
