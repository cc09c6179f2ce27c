/*
 * A lazily created singleton that keeps the latest payment channel list and the installed payment
 * apps, and runs the requests that fill them. requestChannels starts a one-time scan of installed
 * apps, then cancels any channel request still in flight before starting a new one, so only the
 * latest request's answer reaches a callback. The pending order fields are only held here, for
 * callers to set and read.
 */
package app.installed;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.utility.ResultCallback;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Holds the payment channels the server offers this user, the installed payment apps sent with
 * channel and order requests, and the order waiting for its result. One instance for the app.
 */
public final class PaymentManager {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile PaymentManager instance;

    /** The last channel list answered, null until one arrives or after logout. */
    public VCProto.PaymentChannelsV2Response channelsResponse;
    /** The store currency the channel list was asked for. */
    public String cacheKey;
    public long lastRequestTime;
    /** Whether a UPI payment app handles the server's UPI intent schema. */
    public boolean supportUpiSchema;
    /** The payment apps found installed, null until the first scan finishes. */
    public VCProto.InstalledAppInfo[] installApps;
    public String pendingOrder;
    public SkuItem pendingProduct;
    public long pendingTime;
    public ConsumerSingleObserver channelsObserver;
    public ConsumerSingleObserver refreshObserver;

    public static PaymentManager getInstance() {
        if (instance == null) {
            synchronized (PaymentManager.class) {
                if (instance == null) {
                    instance = new PaymentManager();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the server for the channels of this user; the answer replaces channelsResponse and goes
     * to the callback (null when the request failed). A request still running is dropped. The
     * installed apps are scanned once, before the first request.
     */
    public final void requestChannels(final ResultCallback callback, final String currency) {
        // The scan starts only while no apps are held and no scan observer exists, so a call made
        // during a scan starts no second one; the channel request below does not wait for the
        // scan.
        if (installApps == null && refreshObserver == null) {
            refreshObserver = new ConsumerSingleObserver<VCProto.InstalledAppInfo[]>(
                    apps -> installApps = apps, Functions.ERROR_CONSUMER);
            ApiProvider.createInstallAppObservableAsync().singleOrError().subscribe(refreshObserver);
        }
        if (channelsObserver != null) {
            // Disposing the old observer stops its callback from firing, so an earlier caller gets
            // neither the response nor null.
            channelsObserver.dispose();
        }
        channelsObserver = new ConsumerSingleObserver<VCProto.PaymentChannelsV2Response>(response -> {
            channelsResponse = response;
            cacheKey = currency;
            // cacheKey and lastRequestTime change only on success, so a failed request leaves the
            // previous list and time in place.
            lastRequestTime = System.currentTimeMillis();
            if (callback != null) {
                callback.onResult(response);
            }
        }, error -> {
            if (callback != null) {
                callback.onResult(null);
            }
        });
        ApiProvider.requestPaymentChannelV2().singleOrError().subscribe(channelsObserver);
    }
}
