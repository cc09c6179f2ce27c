/*
 * Lists the animation kinds PathResolver looks for, each with the lowercase extension it matches.
 */
package download;

/** The animation files a downloaded prop may hold, by their file extension. */
public enum ResourceKind {
    SVGA(".svga"),
    WEBP(".webp");

    public final String extension;

    ResourceKind(String extension) {
        this.extension = extension;
    }
}
