/*
 * Handles the failure of an order request for the owner chosen by the id. With id 10 the owner is
 * a WebViewChannelActivity, which finishes its channel with the result "failed" and a network
 * message; the throwable itself is never read. Any other id throws as soon as an error arrives.
 */
package orders;

import com.galtavik.happy.module.billing.ui.webview.WebViewChannelActivity;

import io.reactivex.functions.Consumer;

/**
 * A lambda group of the app: the id given by the caller picks what it does with its owner when an
 * order request fails.
 */
public final class OrderRequestCallback implements Consumer<Throwable> {
    public final Object owner;
    public final int id;

    public OrderRequestCallback(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (id) {
            case 10:
                // WebViewChannelActivity: no order, so no page to pay on; the channel ends failed.
                ((WebViewChannelActivity) owner).finishWithResult("failed", "network failed", null);
                break;
            default:
                throw new IllegalStateException("OrderRequestCallback " + id);
        }
    }
}
