/*
 * Crops a bitmap to a circle whose diameter is the smaller requested edge. The source is scaled to
 * cover that square and centered, then drawn only inside a circle painted first on a transparent
 * pooled square. A source in another config is first copied into a pooled bitmap.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;


@Deprecated
public final class CropCircleTransformation extends BitmapTransformation {

    /** The circle, and the bitmap drawn only where the circle is (Glide keeps its own private). */
    static final Paint CIRCLE_PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    static final Paint BITMAP_PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    static {
        // SRC_IN keeps bitmap pixels only where the destination already has coverage, which is the
        // circle drawn first.
        BITMAP_PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update("jp.wasabeef.glide.transformations.CropCircleTransformation.1".getBytes(Key.CHARSET));
    }

    @Override
    public final Bitmap transformBitmap(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int destMinEdge = Math.min(outWidth, outHeight);
        float minEdge = destMinEdge;
        float radius = minEdge / 2.0F;

        float srcWidth = toTransform.getWidth();
        float srcHeight = toTransform.getHeight();
        // Cover scaling: for a 200x300 request and a 400x200 source, minEdge is 200 and scale =
        // max(0.5, 1) = 1, so destRect is (-100, 0, 300, 200) and 100px is trimmed from each side.
        float scale = Math.max(minEdge / srcWidth, minEdge / srcHeight);
        float scaledWidth = srcWidth * scale;
        float scaledHeight = scale * srcHeight;
        float left = (minEdge - scaledWidth) / 2.0F;
        float top = (minEdge - scaledHeight) / 2.0F;
        RectF destRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);

        // Keep RGBA_F16 bitmaps in their own config, everything else uses ARGB_8888
        Bitmap.Config config;
        if (Build.VERSION.SDK_INT >= 26 && Bitmap.Config.RGBA_F16.equals(toTransform.getConfig())) {
            config = Bitmap.Config.RGBA_F16;
        } else {
            config = Bitmap.Config.ARGB_8888;
        }

        Bitmap source;
        // A source already in the target config is used as it is, and any other, such as RGB_565,
        // is first copied into a pooled bitmap of that config.
        if (config.equals(toTransform.getConfig())) {
            source = toTransform;
        } else {
            source = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
            new Canvas(source).drawBitmap(toTransform, 0.0F, 0.0F, null);
        }

        Bitmap result = pool.get(destMinEdge, destMinEdge, config);
        // Alpha is switched on so the corners outside the circle can be transparent.
        result.setHasAlpha(true);

        // Drawing happens under Glide's shared bitmap drawing lock, which the finally block
        // releases even if drawing throws.
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawCircle(radius, radius, radius, CIRCLE_PAINT);
            canvas.drawBitmap(source, null, destRect, BITMAP_PAINT);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }

        // Only the temporary converted copy goes back to the pool; the caller's bitmap and the
        // result do not.
        if (!source.equals(toTransform)) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The class has no fields, so all instances are equal and share one constant hash.
        return o instanceof CropCircleTransformation;
    }

    @Override
    public int hashCode() {
        return 1288474723;
    }

    @Override
    public String toString() {
        return "CropCircleTransformation()";
    }
}
