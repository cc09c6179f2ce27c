/*
 * Two static string helpers for separator-joined keys: one makes sure a suffix is present, and the
 * other swaps the last part.
 */
package common;

/**
 * Helpers for keys made of parts joined by a separator, as the region list's "CN_Beijing|Beijing".
 */
public final class PathUtil {
    private PathUtil() {
    }

    /** The text ending with the suffix: unchanged when it already does. */
    public static String withSuffix(String text, String suffix) {
        // ("a", ".jpg") gives "a.jpg", while ("a.jpg", ".jpg") stays "a.jpg".
        return text.endsWith(suffix) ? text : text + suffix;
    }

    /** The path with its last part (after the last separator) replaced by part: ("CN_", "Beijing", "_") gives "CN_Beijing". */
    public static String replaceLastPart(String path, String part, String separator) {
        // When the separator is absent, lastIndexOf gives -1, so the whole path is dropped and
        // only part is returned.
        return path.substring(0, path.lastIndexOf(separator) + 1) + part;
    }
}
