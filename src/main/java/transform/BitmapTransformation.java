package transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.h_2;

import q3.l_2;

import v2.m_2;

import x2.w_2;

public abstract class BitmapTransformation implements m_2<Bitmap> {

    @Override
    public final w_2 b(h_2 context, w_2 resource,
                       int outWidth, int outHeight) {
        // Integer.MIN_VALUE is Target.SIZE_ORIGINAL and is replaced below by the source size, e.g.
        // 640x480 gives 640 and 480.
        if (!l_2.h(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }

        y2.d_2 pool = com.bumptech.glide.b_2.c(context).a;

        Bitmap toTransform = (Bitmap) resource.get();
        int outWidth1 = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int outHeight1 = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;

        Bitmap transformed = transformBitmap(context.getApplicationContext(), pool, toTransform, outWidth1, outHeight1);

        final w_2 result;
        // Returning the input unchanged reuses the original resource; a new bitmap is wrapped
        // together with the pool.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = e3.e_2.d(transformed, pool);
        }

        return result;
    }

    /**
     * Implementations may take bitmaps from pool; returning toTransform means no change was made.
     */
    public abstract Bitmap transformBitmap(Context context, y2.d_2 pool,
                                           Bitmap toTransform, int outWidth, int outHeight);
}
