/*
 * Turns a file into a one-shot observable result. subscribe hashes the file's bytes into a key and
 * hands an open stream and that key to a new DiskCache. CacheLoadCallback then relays the store
 * outcome to the emitter. On success the emitter gets one CacheResult followed by completion. On a
 * store failure, or any exception while opening the file or creating the cache, it gets an
 * IllegalArgumentException instead.
 */
package cache.disk;

import android.content.Context;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import cache.model.CacheResult;
import cache.storage.CacheEntry;
import cache.storage.CachedResource;
import cache.storage.DiskCache;
import cache.storage.ResourceDecoder;

import com.galtavik.happy.HexDigits;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class DiskCacheSource implements ObservableOnSubscribe<CacheResult> {

  public final Context context;
  public final File file;

  public DiskCacheSource(Context context, File file) {
    this.file = file;
    this.context = context;
  }

  @Override public final void subscribe(ObservableEmitter<CacheResult> observer) {
    FileInputStream fileInputStream = null;
    try {
      // This is the stream that gets stored; the hashing below opens a second stream, so reading
      // for the digest does not consume this one.
      fileInputStream = new FileInputStream(file);
      DiskCache cache = new DiskCache(context);
      // The cache key is the hex MD5 of the file contents; it stays null if hashing fails.
      String fileKey;
      fileKey = null;
      try {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        int len;
        InputStream fis = new FileInputStream(file);
        // Reads in 8 KB chunks and feeds only the bytes actually read, so a short last chunk adds
        // no stale buffer bytes to the digest.
        while ((len = fis.read(buffer)) > 0) {
          digest.update(buffer, 0, len);
        }
        fis.close();
        byte[] data = digest.digest();
        StringBuffer fileMd5 = new StringBuffer(2*data.length);
        for (int i = 0 ; i < data.length; i++) {
          // Each byte becomes two characters, high nibble first: 0xA5 gives indices 10 then 5, so
          // a 16-byte MD5 yields a 32-character key.
          fileMd5.append(HexDigits.DIGITS[(data[i] & 0xf0) >> 4]);
          fileMd5.append(HexDigits.DIGITS[data[i] & 0x0f]);
        }
        fileKey = fileMd5.toString();
      } catch (Throwable e) {
      }
      // A hashing failure is swallowed above, so the store still runs with a null key; subscribe
      // itself emits nothing on this path and leaves that to the callback.
      cache.store(fileInputStream, fileKey,
          new CacheLoadCallback((ObservableEmitter) observer), true);
    } catch (Exception e) {
      ((ObservableEmitter) observer).onError(new IllegalArgumentException());
    }
  }

  public static final class CacheLoadCallback implements DiskCache.Callback {

    public final ObservableEmitter observer;

    public CacheLoadCallback(ObservableEmitter observer) {
      this.observer = observer;
    }

    /**
     * Wraps the entry with a fresh ResourceDecoder and passes both the wrapper and the raw entry
     * in the result.
     */
    @Override public final void onSuccess(CacheEntry resource) {
      CachedResource cachedResource = new CachedResource(resource, new ResourceDecoder());
      ((ObservableEmitter) observer).onNext(new CacheResult(cachedResource, resource));
      ((ObservableEmitter) observer).onComplete();
    }

    @Override public final void onFailure() {
      ((ObservableEmitter) observer).onError(new IllegalArgumentException());
    }
  }
}
