/*
 * A Builder collects an image's path, its size threshold and its target directory, and the
 * constructor copies these into final fields. createOutputFile then names a new file in the target
 * directory, creating that directory first when needed.
 */
package compress;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * One image to compress: its path, the size in kilobytes up to which it is kept as it is (0: always
 * compress), and the directory the compressed file goes to.
 */
public final class MediaInfo {
    public final String path;
    public final int ignoreSize;
    public final String targetDir;

    /**
     * The builder's context is not kept, and later changes to the builder don't reach this object.
     */
    public MediaInfo(Builder builder) {
        this.path = builder.path;
        this.ignoreSize = builder.ignoreSize;
        this.targetDir = builder.targetDir;
    }

    /** A new file with the given suffix in the target directory (the app's cache without one). */
    public File createOutputFile(Context context, String suffix) {
        // A null or empty targetDir falls back to the app's cache directory.
        File dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir() : new File(targetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current milliseconds, an underscore, a random 0 to 999 and the suffix,
        // which must carry its own dot: 1234 ms, a random 0.4172 and ".jpg" give "1234_417.jpg".
        return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + suffix);
    }

    public static final class Builder {
        public final Context context;
        public String path;
        public int ignoreSize;
        public String targetDir;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
