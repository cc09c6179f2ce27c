/*
 * The read runs on the subscribing thread unless subscribeOn moves it; a thrown read, or a null
 * from readBytes, reaches the subscriber as onError.
 */
package cache;

import com.galtavik.happy.utility.ResponseCache;

import io.reactivex.Observable;

/** What the app cached on disk under a key, read when subscribed; an error when nothing is. */
public final class CacheStore {
    public static Observable<byte[]> read(String key) {
        return Observable.fromCallable(() -> ResponseCache.getInstance().readBytes(key));
    }
}
