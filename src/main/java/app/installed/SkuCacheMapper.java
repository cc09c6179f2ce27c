package app.installed;

import java.util.HashMap;

import io.reactivex.functions.Function;

/** A lambda group of the sku cache: 0 reads the priced items cached on disk (empty if none). */
public final class SkuCacheMapper implements Function<byte[], Object> {
    public final SkuCache cache;
    public final int id;

    public SkuCacheMapper(SkuCache cache, int id) {
        this.cache = cache;
        this.id = id;
    }

    @Override
    public Object apply(byte[] bytes) {
        switch (id) {
            case 0:
                HashMap map = SkuCache.parse(bytes);
                return map != null ? map : new HashMap();
            default:
                throw new IllegalStateException("SkuCacheMapper " + id);
        }
    }
}
