package app.payment;

import com.galtavik.happy.module.billing.model.SkuItem;

import java.util.HashMap;
import java.util.List;

/** Hands the channel's sorted skus of each placement to its billing callback, on the main thread. */
public final class SkuListUpdateTask implements Runnable {
    public final GooglePayChannel channel;
    public final HashMap<Integer, List<SkuItem>> skus;

    public SkuListUpdateTask(GooglePayChannel channel, HashMap<Integer, List<SkuItem>> skus) {
        this.channel = channel;
        this.skus = skus;
    }

    @Override
    public void run() {
        if (channel.billingCallback != null) {
            channel.billingCallback.onSkusLoaded(skus);
        }
    }
}
