/*
 * LRU cache of bitmaps keyed by string, where the size limit is a byte budget rather than an entry
 * count.
 */
package com.galtavik.happy.utility;

import android.graphics.Bitmap;

import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(final String key, final Bitmap value) {
        // Each entry costs its pixel bytes: a 100×100 ARGB_8888 bitmap has 400 row bytes, so it
        // costs 40000.
        return value == null ? 0 : value.getRowBytes() * value.getHeight();
    }

    @Override
    public final void entryRemoved(
            boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }
}
