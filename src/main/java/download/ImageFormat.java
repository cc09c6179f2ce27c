/*
 * Maps each image format to the extension StickerFiles appends; PNG is the only one.
 */
package download;

/** Image files of a downloaded material package, by their file extension. */
public enum ImageFormat {
    PNG(".png");

    public final String extension;

    ImageFormat(String extension) {
        this.extension = extension;
    }
}
