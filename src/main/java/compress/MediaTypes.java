/*
 * A fixed-size list of image extensions, so lookups need the extension lower-cased and without its
 * dot.
 */
package compress;

import java.util.Arrays;
import java.util.List;

/** The file extensions (lower case, no dot) that are compressed as images. */
public final class MediaTypes {
    public static final List<String> IMAGE_FORMATS = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp");

    private MediaTypes() {
    }
}
