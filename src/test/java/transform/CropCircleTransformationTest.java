/*
 * Robolectric's native graphics mode makes getPixel read what the transformation really drew. The
 * source is wider than it is tall, so only a square crop of its shorter edge can fill the 20x20
 * target.
 */
package transform;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropCircleTransformationTest {

    /** A 40x20 picture becomes a 20x20 disc: opaque in the middle, clear in the corners. */
    @Test
    public void cropsToTheSmallerEdgeInACircle() {
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // The pool adapter keeps no bitmaps for reuse, so the output depends only on the source
        // and the requested size.
        Bitmap result = new CropCircleTransformation().transformBitmap(RuntimeEnvironment.getApplication(),
                new BitmapPoolAdapter(), source, 20, 20);
        assertEquals(20, result.getWidth());
        assertEquals(20, result.getHeight());
        assertEquals(Color.RED, result.getPixel(10, 10));
        // Point (0,0) is about 14 pixels from the disc's centre at (10,10), beyond its radius of
        // 10, so its alpha must be 0.
        assertEquals(0, Color.alpha(result.getPixel(0, 0)));
    }
}
