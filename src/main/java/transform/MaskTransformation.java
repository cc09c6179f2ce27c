/*
 * Shapes a bitmap with a drawable mask. The mask, stretched to the source size, is drawn into a
 * pooled ARGB_8888 bitmap, and the source is drawn over it so it only shows where the mask is.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class MaskTransformation extends BitmapTransformation {
    public final int maskId;
    /**
     * One static paint is shared by all instances, and its SRC_IN mode keeps source pixels only
     * where the mask has alpha.
     */
    public static final Paint maskPaint = new Paint();

    static {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public MaskTransformation(int maskId) {
        this.maskId = maskId;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key includes maskId so each mask is cached separately.
        messageDigest.update(("jp.wasabeef.glide.transformations.MaskTransformation.1" + maskId).getBytes(Key.CHARSET));
    }

    @Override
    public final Bitmap transformBitmap(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The result matches the source size, such as 640x480, whatever output size was requested.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Drawable drawable = context.getDrawable(maskId);
        result.setDensity(toTransform.getDensity());

        Canvas canvas = new Canvas(result);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        canvas.drawBitmap(toTransform, 0, 0, maskPaint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaskTransformation &&
                ((MaskTransformation) o).maskId == maskId;
    }

    @Override
    public int hashCode() {
        // The hash depends only on maskId, which matches equals.
        return maskId * 10 - 1949385457;
    }

    @Override
    public String toString() {
        return "MaskTransformation(maskId=" + maskId + ")";
    }
}
