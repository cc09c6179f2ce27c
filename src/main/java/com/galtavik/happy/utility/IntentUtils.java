/*
 * Watches the media store for new screenshots while any listener is registered. The first register
 * installs a content observer on the main looper, and the last unregister removes it. Each change
 * queries the newest image, and onImageAdded filters it by path, age and repeat before handing a
 * file Uri to the most recently registered listener only. The listeners, observer, lastPath and
 * observedSince are all shared through the single Holder.INSTANCE.
 */
package com.galtavik.happy.utility;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.context.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Screenshot watcher of the payment screens: while a listener is registered it observes the
 * media store, and when a new image whose path names a screenshot appears it hands the path to
 * the last registered listener (as DispatchingCallback's default case does), which shows it so
 * the user can send it to support.
 */
public final class IntentUtils {
    /**
     * Order matters here: the last element is the only listener told about a screenshot.
     */
    public final ArrayList<OnShotListener> shotListeners = new ArrayList<>();
    public ContentObserver observer;
    /**
     * Drops the repeated change notifications that a single insert can cause.
     */
    public String lastPath;
    /**
     * Kept in seconds to match DATE_ADDED; images added before observing began are ignored.
     */
    private long observedSince;

    public static final class Holder {
        public static final IntentUtils INSTANCE = new IntentUtils();
    }

    public interface OnShotListener {
        void onShot(Uri uri);
    }

    public interface ShotListener extends OnShotListener {
    }

    /**
     * Null and duplicate listeners are ignored. The observer, and with it observedSince, is set up
     * only once, and only when an application context exists.
     */
    public void register(OnShotListener listener) {
        if (listener == null || shotListeners.contains(listener)) {
            return;
        }
        shotListeners.add(listener);
        if (observer == null && AppContextHolder.appContext != null) {
            observedSince = System.currentTimeMillis() / 1000L;
            // A main-looper handler keeps the checks and the listener calls on the main thread.
            observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    checkLatestImage();
                }
            };
            // Passing true also reports changes to individual image Uris below the collection.
            AppContextHolder.appContext.getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        }
    }

    public void unregister(OnShotListener listener) {
        shotListeners.remove(listener);
        if (shotListeners.isEmpty() && observer != null) {
            AppContextHolder.appContext.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    public void attach(OnShotListener listener) {
        register(listener);
    }

    public void detach(OnShotListener listener) {
        unregister(listener);
    }

    /** Reads the newest image and reports it once if its path names a screenshot. */
    public void checkLatestImage() {
        ContentResolver resolver = AppContextHolder.appContext.getContentResolver();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // Rows are sorted by DATE_ADDED descending, so the first row is the newest; an empty
            // result means there is nothing to report.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long dateAdded = cursor.getLong(1);
            onImageAdded(path, dateAdded);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void onImageAdded(String path, long dateAdded) {
        if (path == null || path.equals(lastPath) || dateAdded < observedSince
                || !path.toLowerCase(Locale.US).contains("screenshot")) {
            return;
        }
        // The path is recorded before notifying, so the same path is never reported twice in a
        // row, even when no listener is registered.
        lastPath = path;
        if (!shotListeners.isEmpty()) {
            shotListeners.get(shotListeners.size() - 1).onShot(Uri.fromFile(new File(path)));
        }
    }
}
