/*
 * Reduces a bitmap to one translucent color. It shrinks the image to a 24dp square, averages the
 * red, green and blue of every pixel, and returns that average with alpha 51. Any exception along
 * the way leaves the result transparent.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.DeviceUtils;
import io.reactivex.functions.Function;

public final class AverageColorMapper implements Function<Bitmap, Integer> {
    @Override
    public final Integer apply(Bitmap source) throws Exception {
        int color = Color.TRANSPARENT;

        try {
            // Downscaling first keeps the loop to a small fixed pixel count, whatever the size of
            // the source.
            source = Bitmap.createScaledBitmap(source, DeviceUtils.dpToPx(MiApp.instance, 24), DeviceUtils.dpToPx(MiApp.instance, 24), true);
            long redBucket = 0;
            long greenBucket = 0;
            long blueBucket = 0;
            long pixelCount = 0;

            for (int y = 0; y < source.getHeight(); y++) {
                for (int x = 0; x < source.getWidth(); x++) {
                    int c = source.getPixel(x, y);

                    pixelCount++;
                    redBucket += Color.red(c);
                    greenBucket += Color.green(c);
                    blueBucket += Color.blue(c);
                }
            }
            // Integer division truncates each channel. For example, red sums of 1000 over 3 pixels
            // give 333. Alpha 51 is 20% of 255.
            color = Color.argb(51, (int) (redBucket / pixelCount), (int) (greenBucket / pixelCount), (int) (blueBucket / pixelCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (Integer) color;
    }
}
