/*
 * Joins a package folder and a file name with the platform separator, so "dir" and "a" give
 * "dir/a", and appends a format's extension to a path.
 */
package download;

import java.io.File;

/** Paths of the files inside an unpacked material package. */
public final class StickerFiles {

    /** The file named name in the package directory dir. */
    public static String resolve(String dir, String name) {
        return dir + File.separator + name;
    }

    public static String withExtension(String path, ImageFormat format) {
        return path + format.extension;
    }
}
