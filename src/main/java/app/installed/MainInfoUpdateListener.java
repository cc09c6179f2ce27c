/*
 * Passes a main info result on to one SkuCache's listener as a price query.
 */
package app.installed;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.ResultCallback;

/**
 * The main info fetched because no server skus were held: with it in, the store is asked for
 * their prices, which fills the sku cache.
 */
public final class MainInfoUpdateListener implements ResultCallback<VCProto.MainInfoResponse> {
    public final SkuCache cache;

    public MainInfoUpdateListener(SkuCache cache) {
        this.cache = cache;
    }

    @Override
    public void onResult(VCProto.MainInfoResponse mainInfo) {
        // Skips the query when the result is null, the cache has no listener, or getCachedSkus
        // finds no server skus in the main info the session holds.
        if (mainInfo != null && cache.listener != null && !SkuCache.getCachedSkus().isEmpty()) {
            cache.listener.querySkuDetails();
        }
    }
}
