package app.startup;

import billing.payment.BillingHelper;

import io.reactivex.functions.Predicate;

/** A lambda group of the app: the test a waiting step applies, picked by the caller's id. */
public final class RetryPolicy implements Predicate<Object> {
    public final int id;

    public RetryPolicy(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Object value) {
        switch (id) {
            case 7:
                // BillingHelper: the payment waits until the channel list was answered.
                return ((BillingHelper.State) value).state == 1;
            default:
                throw new IllegalStateException("RetryPolicy " + id);
        }
    }
}
