/*
 * Static image helpers; blurBitmap scales a bitmap down to 80 percent and runs RenderScript's
 * intrinsic blur on it, returning a new bitmap.
 */
package com.galtavik.happy.utility;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.galtavik.happy.MiApp;

public final class ImageUtils {

    public static final char[] HEX_DIGITS = new char[]{};

    /**
     * Consumes its argument: on success both the passed bitmap and the scaled copy are recycled,
     * so callers must use only the returned bitmap. Any Throwable, including out-of-memory, yields
     * null, and a failure before the recycle calls leaves the input bitmap intact.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(MiApp context, Bitmap bitmap) {
        Bitmap outputBitmap = null;
        try {
            // Example: a 1000x600 bitmap becomes 800x480, and 333 x 0.8 = 266.4 rounds to 266.
            float scaleFactor = 0.8f;
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            float radius = 25;

            Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap,
                    Math.round(bitmap.getWidth() * scaleFactor),
                    Math.round(bitmap.getHeight() * scaleFactor),
                    false);
            // A same-sized copy of the scaled bitmap, used as the blur's output target.
            outputBitmap = Bitmap.createBitmap(inputBitmap);
            final RenderScript rs = RenderScript.create(context);
            final ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs,
                    Element.U8_4(rs));
            final Allocation tmpln = Allocation.createFromBitmap(rs, inputBitmap);
            final Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
            intrinsicBlur.setRadius(radius);
            intrinsicBlur.setInput(tmpln);
            intrinsicBlur.forEach(tmpOut);
            // Copies the blurred pixels from the output allocation back into outputBitmap, which
            // is the bitmap returned.
            tmpOut.copyTo(outputBitmap);
            // The script is destroyed before its RenderScript context.
            intrinsicBlur.destroy();
            rs.destroy();
            bitmap.recycle();
            inputBitmap.recycle();
        } catch (Throwable e) {
            return null;
        }
        return outputBitmap;
    }

    public static String toHexString(final byte[] data) {
        final int len = data.length;
        final StringBuffer hex = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {
            final char high = HEX_DIGITS[(data[i] & 0xF0) >> 4];
            final char low = HEX_DIGITS[data[i] & 0x0F];
            hex.append(high);
            hex.append(low);
        }
        return hex.toString();
    }

}
