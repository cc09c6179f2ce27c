/*
 * Glide transformation base that checks the requested size, resolves SIZE_ORIGINAL to the source
 * size and runs the subclass's transformBitmap with the shared bitmap pool. A new bitmap comes
 * back wrapped as a pooled resource.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource,
                       int outWidth, int outHeight) {
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }

        BitmapPool pool = Glide.get(context).getBitmapPool();

        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so a request of SIZE_ORIGINAL by 200
        // on a 640x480 source becomes 640x200.
        int outWidth1 = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int outHeight1 = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;

        Bitmap transformed = transformBitmap(context.getApplicationContext(), pool, toTransform, outWidth1, outHeight1);

        final Resource<Bitmap> result;
        // An unchanged bitmap keeps the incoming resource, and a new one is wrapped with the pool
        // so it can return there on recycle.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = BitmapResource.obtain(transformed, pool);
        }

        return result;
    }

    public abstract Bitmap transformBitmap(Context context, BitmapPool pool,
                                           Bitmap toTransform, int outWidth, int outHeight);
}
