package billing.payment;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.utility.ResultCallback;

import io.reactivex.subjects.PublishSubject;
public final class ChannelResponseCallback implements ResultCallback {
    public final BillingHelper manager;
    public final SkuItem sku;

    public ChannelResponseCallback(BillingHelper manager, SkuItem s) {
        this.manager = manager;
        this.sku = s;
    }

    @Override
    public void onResult(Object a) {
        VCProto.PaymentChannelsV2Response result = (VCProto.PaymentChannelsV2Response) a;
        final BillingHelper man = manager;
        PublishSubject<BillingHelper.State> subject = man.resultSubject;
        // While the subject has no observers or has completed or errored, the helper's dialog is closed and
        // pending subscriptions are disposed. Otherwise a state-1 State for this sku is pushed.
        boolean notHandled = !subject.hasObservers() || subject.hasComplete() || subject.hasThrowable();
        if (notHandled) {
            man.dismissDialog();
        } else {
            BillingHelper.State state = new BillingHelper.State();
            state.state = 1;
            state.sku = sku;
            subject.onNext(state);
        }
    }
}
