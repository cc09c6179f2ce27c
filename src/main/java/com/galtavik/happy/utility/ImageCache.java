/*
 * Lazily creates one process-wide BitmapLruCache sized at an eighth of the memory class that
 * ActivityManager reports. getInstance is synchronized, so concurrent first calls build only one
 * instance. MiApp.instance must be set before the first call.
 */
package com.galtavik.happy.utility;

import android.app.ActivityManager;
import android.content.Context;

import com.galtavik.happy.MiApp;

public final class ImageCache {
    public static ImageCache instance;

    public final BitmapLruCache cache;

    public ImageCache() {
        // One eighth of the app's memory class, in bytes
        final int maxMemory = ((ActivityManager) MiApp.instance.getSystemService(
                Context.ACTIVITY_SERVICE)).getMemoryClass() / 8 * 1024 * 1024;
        // Example: a memory class of 100 gives 100 / 8 = 12 (integer division), which is 12582912
        // bytes, in the same units that sizeOf counts.
        this.cache = new BitmapLruCache(maxMemory);
    }

    public synchronized static ImageCache getInstance() {
        if (ImageCache.instance == null) {
            ImageCache.instance = new ImageCache();
        }

        return ImageCache.instance;
    }
}
