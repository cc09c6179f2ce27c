/*
 * Wraps Glide behind static helpers. Every load starts from one set of options, adds an optional
 * centre crop, rounded corners or blur, and ends in an ImageView or a ResourceTarget. Several
 * overloads only delegate, so the real work sits in loadImage, loadImageWithRadius, loadBlurImage,
 * loadBitmap and loadBlur. Unrelated helpers share the class: closing streams quietly, and the
 * upgrade prompt's version sets, kept as strings in one private SharedPreferences file.
 */
package image;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import app.context.AppContextHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galtavik.happy.utility.ResultCallback;

import target.ResourceTarget;
import transform.BlurTransformation;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's image loading, on Glide. The callers import it under several package names; this is
 * the one class. It also holds the small helpers that stand under the same name: quiet closing
 * and the upgrade prompt's version lists.
 */
public final class ImageLoader {

    /**
     * Name of the SharedPreferences file that holds the "skipped" and "notified" version sets.
     */
    public static final String UPGRADE_PREFS = "upgrade_versions";

    public ImageLoader() {
    }

    /** Options of every load: cached on disk, downsampled to the view. */
    public static RequestOptions defaultOptions() {
        // A new options object on each call, so callers may change it without affecting other
        // loads.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public static RequestOptions requestOptions() {
        // The default options plus a centre crop.
        return defaultOptions().centerCrop();
    }

    public static void load(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Loads {@code url} into the view; a null or empty url clears it. */
    public static void loadImage(ImageView view, String url) {
        // A null view is ignored, so callers need not check first.
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any load still running for this view, so an older request cannot
            // fill it after it was emptied.
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).apply(defaultOptions()).into(view);
    }

    public static void loadAvatar(ImageView view, String url) {
        // Same path as loadImage, with no avatar-specific options.
        loadImage(view, url);
    }

    public static void loadRandomImage(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Loads with the corners rounded by {@code radius} pixels. */
    public static void loadImageWithRadius(ImageView view, String url, int radius) {
        if (view == null) {
            return;
        }
        // Glide's RoundedCorners rejects a radius of 0 or less, so 0 becomes 1. Centre crop runs
        // first, so the corners are cut on the cropped picture.
        Glide.with(view).load(url).apply(defaultOptions())
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(view);
    }

    /** Loads {@code url} blurred by {@code radius} into the view. */
    public static void loadBlurImage(ImageView view, String url, int radius) {
        if (view == null) {
            return;
        }
        // Blur is the only transformation, so unlike the rounded load there is no centre crop.
        Glide.with(view).load(url).apply(defaultOptions()).transform(new BlurTransformation(radius, 1)).into(view);
    }

    /** Loads {@code url} as a bitmap and hands it to {@code target}. */
    public static void load(Context context, String url, ResourceTarget<Bitmap> target) {
        loadBitmap(context, url, target);
    }

    public static void loadBitmap(Context context, String url, ResourceTarget<Bitmap> target) {
        Glide.with(context).asBitmap().load(url).apply(defaultOptions()).into(target);
    }

    /** Loads {@code url} as a bitmap blurred by {@code radius} (the quick match's avatars). */
    public static void load(Context context, String url, int radius, ResourceTarget<Bitmap> target) {
        loadBlur(context, url, radius, target);
    }

    public static void loadBitmap(Context context, String url, int radius, final ResultCallback<Bitmap> callback) {
        // Adapts the callback to a target; the callback is called only from onResourceReady, with
        // the ready bitmap.
        loadBlur(context, url, radius, new ResourceTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource) {
                callback.onResult(resource);
            }
        });
    }

    /** Loads {@code url} as a bitmap blurred by {@code radius} and hands it to {@code target}. */
    public static void loadBlur(Context context, String url, int radius, ResourceTarget<Bitmap> target) {
        // Same pipeline as loadBitmap with a blur transformation added.
        Glide.with(context).asBitmap().load(url).apply(defaultOptions())
                .transform(new BlurTransformation(radius, 1)).into(target);
    }

    public static void loadBlurBitmap(Context context, String url, int radius, ResourceTarget<Bitmap> target) {
        loadBlur(context, url, radius, target);
    }

    public static void closeQuietly(Closeable... closeables) {
        // Closes each stream in turn. Nulls are skipped, and an IOException on one does not stop
        // the rest, but any other exception ends the loop.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    // closing quietly
                }
            }
        }
    }

    // ---- the upgrade prompt's versions ----

    private static SharedPreferences upgradePrefs() {
        // Null until the app context has been stored; then reads give empty sets and writes are
        // dropped.
        Context context = AppContextHolder.appContext;
        return context == null ? null : context.getSharedPreferences(UPGRADE_PREFS, Context.MODE_PRIVATE);
    }

    private static Set<Integer> versions(String key) {
        Set<Integer> result = new HashSet<>();
        SharedPreferences prefs = upgradePrefs();
        if (prefs != null) {
            // Entries that are not integers are skipped; the result is a fresh set the caller may
            // change.
            for (String code : prefs.getStringSet(key, new HashSet<>())) {
                try {
                    result.add(Integer.parseInt(code));
                } catch (NumberFormatException ignored) {
                    // not a version code
                }
            }
        }
        return result;
    }

    /** Versions the user chose to skip: no prompt for them. */
    public static Set<Integer> getSkippedVersions() {
        return versions("skipped");
    }

    /** Versions already announced in a notification. */
    public static Set<Integer> getNotifiedVersions() {
        return versions("notified");
    }

    public static void recordNotifiedVersion(int versionCode) {
        SharedPreferences prefs = upgradePrefs();
        if (prefs == null) {
            return;
        }
        // Copies before adding because a set returned by getStringSet must not be changed in
        // place. Adding a version already present leaves the set as it was.
        Set<String> codes = new HashSet<>(prefs.getStringSet("notified", new HashSet<>()));
        codes.add(String.valueOf(versionCode));
        // apply writes in the background, so the call returns before the file is written.
        prefs.edit().putStringSet("notified", codes).apply();
    }

    /** Opens the new version's download page. */
    public static Intent createDownloadIntent(String url) {
        // A null url becomes an empty Uri instead of making Uri.parse throw.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? "" : url));
        // Needed so the intent can be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
