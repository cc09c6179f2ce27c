/*
 * Downloads material files by URL into a "materials" folder under the app's files directory,
 * naming each entry after a name-based UUID of the URL, so one URL always maps to the same path.
 * download skips empty URLs and reports an existing finished copy as completed at once. Otherwise
 * it claims the URL in the running set and fetches it on one of two daemon threads. fetch streams
 * the bytes into a ".part" file while reporting progress, then either unpacks it as a zip into the
 * target folder or renames it into place. Every outcome removes the URL from running before
 * listeners hear of it.
 */
package download;

import android.text.TextUtils;
import android.util.Log;

import app.context.AppContextHolder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The material download manager: fetches material packages, stickers and gift animations by URL
 * into the app's files ("materials", one entry a URL), unpacks the zip packages into a folder of
 * that name, and tells its {@link #listeners} of each download's progress, end or failure (on the
 * download thread). Each URL is fetched once at a time; a local copy is used as it is.
 */
public final class CallNotifier {
    private static final String TAG = "CallNotifier";
    private static final String DIRECTORY = "materials";

    /** Changed and read under the class lock. */
    public static final Set<DownloadListener> listeners = new LinkedHashSet<>();
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile CallNotifier instance;

    /**
     * Holds the URLs that have a fetch queued or under way; it is guarded by its own lock,
     * separate from the class lock that guards listeners.
     */
    private final Set<String> running = new HashSet<>();
    /**
     * With two threads, at most two fetches run at once and further URLs wait in the queue; daemon
     * threads do not keep the process alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "material-download");
        thread.setDaemon(true);
        return thread;
    });

    public static CallNotifier getInstance() {
        if (instance == null) {
            synchronized (CallNotifier.class) {
                if (instance == null) {
                    instance = new CallNotifier();
                }
            }
        }
        return instance;
    }

    public static CallNotifier instance() {
        return getInstance();
    }

    public void add(DownloadListener listener) {
        synchronized (CallNotifier.class) {
            listeners.add(listener);
        }
    }

    public void remove(DownloadListener listener) {
        synchronized (CallNotifier.class) {
            listeners.remove(listener);
        }
    }

    /** The folder the materials are kept in; the seed of the material update check. */
    public static String getTag() {
        return directory().getAbsolutePath();
    }

    private static File directory() {
        return new File(AppContextHolder.appContext.getFilesDir(), DIRECTORY);
    }

    /** Where url's download is kept: a file, or the folder a zip package is unpacked into. */
    public String getCacheKey(String url) {
        // nameUUIDFromBytes hashes the URL's UTF-8 bytes into a UUID, so the same URL gives the
        // same name on every run, and that name holds only hex digits and dashes.
        return new File(directory(), UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString())
                .getAbsolutePath();
    }

    public String getCached(String url) {
        // getCached, resolvePackagePath, resolvePath and getDirectory all return this same path,
        // and none of them checks that it exists.
        return getCacheKey(url);
    }

    public String resolvePackagePath(String url) {
        return getCacheKey(url);
    }

    public static String resolvePath(String url) {
        return getInstance().getCacheKey(url);
    }

    public static String getDirectory(String url) {
        return getInstance().getCacheKey(url);
    }

    /** Whether url's download is on its way now. */
    public boolean isDownloading(String url) {
        synchronized (running) {
            return running.contains(url);
        }
    }

    public static boolean isDownloadingNow(String url) {
        return getInstance().isDownloading(url);
    }

    /** Whether url's file or folder is there, finished or not. */
    public boolean isInCacheDir(String url) {
        return new File(getCacheKey(url)).exists();
    }

    /** Whether url's download is there and finished. */
    public boolean isCached(String url) {
        // The running check matters because unzip fills the target folder in place: while it runs,
        // the folder exists but is incomplete.
        return !TextUtils.isEmpty(url) && isInCacheDir(url) && !isDownloading(url);
    }

    public static void startDownload(String url) {
        getInstance().download(url);
    }

    /**
     * Fetches url unless it is on its way; a finished copy is reported completed at once.
     */
    public void download(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final FileDownloadTask task = new FileDownloadTask(url, getCacheKey(url));
        // A finished copy is reported on the caller's thread rather than a download thread, and no
        // progress is sent for it.
        if (isCached(url)) {
            for (DownloadListener listener : snapshot()) {
                listener.onCompleted(task);
            }
            return;
        }
        synchronized (running) {
            // add returns false when the URL is already running, so a second request during a
            // fetch is dropped with no callback of its own; listeners still hear the first fetch's
            // outcome.
            if (!running.add(url)) {
                return;
            }
        }
        // The URL stays in running until finish, which both paths of fetch call.
        executor.execute(() -> fetch(task));
    }

    /** Drops url's local copy (a material the server no longer lists). */
    public boolean delete(String url) {
        // Returns false while the URL is running; when nothing was there it returns true, because
        // deleteAll counts a missing file as deleted.
        return !isDownloading(url) && deleteAll(new File(getCacheKey(url)));
    }

    private void fetch(FileDownloadTask task) {
        File target = new File(task.path);
        File part = new File(task.path + ".part");
        try {
            // Creates the materials folder on first use.
            target.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
            try {
                // Any status other than 200 becomes an IOException and goes to the failure path
                // below.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + task.url);
                }
                // This is -1 when the server sends no length; it is passed to onProgress as it is,
                // so listeners must handle a total of -1.
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int soFar = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        soFar += n;
                        // Listeners are called for every read of up to 8192 bytes, so a 1 MB file
                        // gives at least 128 progress calls.
                        for (DownloadListener listener : snapshot()) {
                            listener.onProgress(task, soFar, total);
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            // The old copy is removed before the new one is put in place; otherwise unzip would
            // merge old and new files.
            deleteAll(target);
            // The type is judged from the file's first bytes rather than from the URL, so a zip is
            // unpacked whatever name it is served under.
            if (isZip(part)) {
                unzip(part, target);
                part.delete();
            } else if (!part.renameTo(target)) {
                throw new IOException("cannot keep " + target);
            }
        } catch (Exception e) {
            // Any failure, a broken zip included, removes both the part file and anything already
            // unpacked, so isCached never reports a partial copy.
            Log.w(TAG, "download failed: " + task.url, e);
            part.delete();
            deleteAll(target);
            // finish runs before the callbacks, so a listener that calls download again for this
            // URL is not turned away as still running.
            finish(task);
            for (DownloadListener listener : snapshot()) {
                listener.onError(task, e);
            }
            return;
        }
        finish(task);
        for (DownloadListener listener : snapshot()) {
            listener.onCompleted(task);
        }
    }

    private void finish(FileDownloadTask task) {
        synchronized (running) {
            running.remove(task.url);
        }
    }

    private static List<DownloadListener> snapshot() {
        // The set is copied under the class lock, so callbacks run without the lock held and may
        // add or remove listeners themselves.
        synchronized (CallNotifier.class) {
            return new ArrayList<>(listeners);
        }
    }

    private static boolean isZip(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] head = new byte[4];
            // Checks for the zip local header signature; a file shorter than four bytes is never
            // treated as a zip.
            return in.read(head) == 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4;
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                // Entries whose names contain ".." are skipped so every written file stays under
                // dir; a name such as a..b.png is skipped too.
                if (entry.getName().contains("..")) {
                    continue;
                }
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A file entry may come before its folder's entry, so parent folders are created
                // for each file.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    private static boolean deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        // A file that is already gone counts as deleted. listFiles returns null for a plain file
        // or a missing path, which ends the recursion there.
        return file.delete() || !file.exists();
    }
}
