/*
 * Blurs the source bitmap at full size. It is drawn into a pooled ARGB_8888 bitmap, blurred with
 * RenderScript or, if that throws, with a Java blur, and then returned. The requested output size
 * is not used.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public final class BlurTransformation extends BitmapTransformation {

    public final int radius;
    public final int sampling;

    /**
     * Defaults to radius 25.
     */
    public BlurTransformation() {
        this(25, 0);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // The sampling argument is not used; the bitmap is always sampled at full size.
        this.sampling = 1;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key carries radius and sampling so blurs with different radii are cached apart;
        // radius 25 appends "251".
        messageDigest.update(("jp.wasabeef.glide.transformations.BlurTransformation.1" + radius + sampling).getBytes(Key.CHARSET));
    }

    @Override
    public final Bitmap transformBitmap(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Create scaled bitmap to apply a little blur
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Because sampling is 1, a 640x480 source gives a 640x480 pooled bitmap and the canvas
        // scale below is 1.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());

        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        try {
            // Only the pooled copy is blurred, so the caller's source bitmap is left as it was.
            bitmap = RSBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            // Fall back to a blur written in plain Java
            bitmap = FastBlur.blur(bitmap, radius, true);
        }

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Equality on radius and sampling matches hashCode and the cache key, so Glide treats
        // equal blurs as the same transformation.
        return o instanceof BlurTransformation &&
                ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Radius 25 and sampling 1 give 25000 + 737513610 + 10 = 737538620.
        return radius * 1000 + 737513610 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
