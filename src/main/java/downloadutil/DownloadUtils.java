/*
 * Static helpers for the download engine: two mutable progress thresholds, path joining,
 * locale-fixed formatting, and a check of which process is running. The class cannot be
 * instantiated.
 */
package downloadutil;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.io.File;
import java.util.List;
import java.util.Locale;

/** Helpers and the progress settings of the file download engine. */
public final class DownloadUtils {
    /** Bytes and milliseconds between two progress reports; FileDownloadService sets them. */
    public static int minProgressStep = 65536;
    public static long minProgressTime = 2000L;

    private DownloadUtils() {
    }

    public static String generateFilePath(String directory, String filename) {
        return directory + File.separator + filename;
    }

    public static String formatString(String format, Object... args) {
        // Locale.ENGLISH keeps number formatting the same on every device: %.1f of 1.5 stays
        // "1.5", where a German locale would give "1,5".
        return String.format(Locale.ENGLISH, format, args);
    }

    /** Whether this process is the engine's own ":filedownloader" process. */
    public static boolean isDownloaderProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a missing process list counts as not being the downloader process.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The entry with this process's pid decides the answer; if no entry matches, the
            // result is false.
            if (info.pid == Process.myPid()) {
                return info.processName.endsWith(":filedownloader");
            }
        }
        return false;
    }
}
