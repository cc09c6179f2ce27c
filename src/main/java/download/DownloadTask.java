/*
 * Fetches one URL into a file on a new thread for each call. The bytes go to a ".part" file first,
 * which is then moved over the target, and the file is handed to the callback. On failure the
 * partial file is removed and the callback is not called.
 */
package download;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A download: one the material manager ({@link CallNotifier}) tells its listeners of (a
 * {@link FileDownloadTask}), or a file fetched into place that its {@link Callback} is handed when
 * it is there.
 */
public class DownloadTask {
    private final String url;
    private final File file;
    private final Callback callback;

    /** Told when the file is there. */
    public interface Callback {
        void onFileReady(File file);
    }

    protected DownloadTask() {
        // The empty form leaves url, file and callback null, so execute would throw on its new
        // thread for such a task.
        this(null, null, null);
    }

    public DownloadTask(String url, File file, Callback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    /** Fetches the URL into the file on a background thread, then hands the file to the callback. */
    public void execute(String... params) {
        // params is not used; every call starts a new thread, so two calls fetch the file twice.
        new Thread(() -> {
            // fetched beside the file first, so a broken fetch never leaves a partial file in place
            File part = new File(file.getPath() + ".part");
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // REPLACE_EXISTING lets a repeat fetch overwrite the file from an earlier one.
                Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                Log.w("DownloadTask", "failed: " + url, e);
                part.delete();
                return;
            }
            // The callback runs on the download thread, not on the caller's thread.
            callback.onFileReady(file);
        }, "DownloadTask").start();
    }
}
