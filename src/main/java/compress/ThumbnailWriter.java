/*
 * Decodes an image's dimensions first, then picks a power-of-two sampling that brings the longer
 * side to at most 1280 pixels. It decodes the image at that size and writes it to the target file
 * as PNG or JPEG.
 */
package compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a smaller copy of an image: scaled down by powers of two to at most MAX_SIDE pixels a side. */
public final class ThumbnailWriter {
    static final int MAX_SIDE = 1280;
    static final int QUALITY = 60;

    private final File target;
    private final String source;

    public ThumbnailWriter(File target, String source) {
        this.target = target;
        this.source = source;
    }

    public File write() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // The sampling doubles until the sampled side fits: for a 4000-pixel side the checks see
        // 4000, then 2000, then 1000, so inSampleSize ends at 4.
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        // A file that can't be decoded gives a null bitmap, which is turned into an IOException
        // before compress is reached.
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        // The target's name picks the format: a name ending in .png writes PNG, where the quality
        // is ignored, and any other name writes JPEG at QUALITY 60.
        Bitmap.CompressFormat format = target.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(format, QUALITY, out);
        } finally {
            // The bitmap is recycled in finally, so its pixels are freed even when opening or
            // writing the file fails.
            bitmap.recycle();
        }
        return target;
    }
}
