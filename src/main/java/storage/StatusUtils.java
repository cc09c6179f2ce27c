package storage;

import java.io.File;

/** File-system helpers of the message store. */
public final class StatusUtils {

    /** Makes the directory (and its parents) unless it is there. */
    public static void createDirectoryIfAbsent(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
