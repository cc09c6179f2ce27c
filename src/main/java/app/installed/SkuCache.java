/*
 * Combines two sources. getCachedSkus rebuilds the server's skus per placement from the session's
 * main info on every call, while skusByPlacement holds priced items that callers fill, for example
 * from parse. getIabSkuMap and getSkuItems flatten one side each into a single map keyed by
 * product id, and refresh pushes the priced map to the listener.
 */
package app.installed;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.utility.ResponseCache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import account.SessionManager;
import app.store.RechargeSource;
import io.reactivex.disposables.Disposable;

/**
 * The skus of the Google Play channel: what the server sells in each placement (from the main
 * info), and the priced items of each placement, also kept on disk under cache_key_bsi so the
 * store shows them before the store answers again.
 */
public final class SkuCache {
    public static final String CACHE_KEY = "cache_key_bsi";

    public final PurchaseCacheListener listener;
    /** Priced items by placement value, then by product id. */
    public final HashMap<Integer, Map<String, SkuItem>> skusByPlacement = new HashMap<>();
    public final HashSet<Disposable> disposables = new HashSet<>();

    public SkuCache(PurchaseCacheListener listener) {
        this.listener = listener;
    }

    /** The server's skus of each placement, from the main info held; empty before it arrives. */
    public static HashMap<RechargeSource, Map<String, VCProto.IabSku>> getCachedSkus() {
        HashMap<RechargeSource, Map<String, VCProto.IabSku>> skus = new HashMap<>();
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        if (mainInfo == null || mainInfo.iabSkus == null) {
            return skus;
        }
        for (VCProto.IabSku sku : mainInfo.iabSkus) {
            // A sku whose placement value RechargeSource does not know is dropped rather than
            // grouped.
            RechargeSource placement = RechargeSource.fromValue(sku.placement);
            if (placement == null) {
                continue;
            }
            Map<String, VCProto.IabSku> group = skus.get(placement);
            if (group == null) {
                group = new HashMap<>();
                skus.put(placement, group);
            }
            // A duplicate sku id within one placement keeps the last entry in main info's order.
            group.put(sku.sku, sku);
        }
        return skus;
    }

    /** The cached priced items as the billing manager wrote them; null when none were written. */
    public static HashMap<Integer, Map<String, SkuItem>> parse(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // Decodes the bytes as UTF-8 JSON into maps keyed by placement, then by product id; Gson
        // throws if the text is not valid JSON.
        return new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8),
                new TypeToken<HashMap<Integer, HashMap<String, SkuItem>>>() { }.getType());
    }

    public static Map loadFromDisk() {
        // Returns whatever parse returns, including null when the stored bytes are missing or
        // empty.
        return parse(ResponseCache.getInstance().readBytes(CACHE_KEY));
    }

    /** Every server sku by product id, whatever its placement. */
    public final Map<String, VCProto.IabSku> getIabSkuMap() {
        Map<String, VCProto.IabSku> all = new HashMap<>();
        for (Map<String, VCProto.IabSku> group : getCachedSkus().values()) {
            // With putAll, a product id found in several placements keeps the entry from whichever
            // group the HashMap visits last, and that order is not defined.
            all.putAll(group);
        }
        return all;
    }

    /** Every priced item by product id, whatever its placement. */
    public final Map<String, SkuItem> getSkuItems() {
        Map<String, SkuItem> all = new HashMap<>();
        for (Map<String, SkuItem> group : skusByPlacement.values()) {
            // The same merge as getIabSkuMap: a product id found in two placements keeps one
            // SkuItem, chosen by HashMap iteration order.
            all.putAll(group);
        }
        return all;
    }

    public final void refresh() {
        if (listener != null) {
            // Hands over the live map, not a copy, so a listener that keeps it sees any later
            // changes to skusByPlacement.
            listener.updateSkuList(skusByPlacement);
        }
    }
}
