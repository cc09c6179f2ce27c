/*
 * Runs each time the observable is subscribed: it shrinks the held bitmap to a fifth of its size,
 * blurs it, writes the result as a JPEG to the chat cache path, then recycles the blurred copy and
 * the source.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.action.ChatConfig;
import io.reactivex.Observable;
import io.reactivex.Observer;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class BitmapSaver extends Observable<Bitmap> {
    public final Bitmap bitmap;

    public BitmapSaver(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected void subscribeActual(Observer<? super Bitmap> observer) {
        Bitmap temp = bitmap;
        if (temp != null) {
            int width = temp.getWidth();
            int height = temp.getHeight();
            // Integer division, so 1082x1920 becomes 216x384; a side under 5 keeps full size, yet
            // the canvas below still scales the drawing by a fifth.
            if (width >= 5 && height >= 5) {
                width /= 5;
                height /= 5;
            }

            try {
                Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(scaledBitmap);
                float scale = 1.0F / (float) 5;
                canvas1.scale(scale, scale);
                Paint paint = new Paint();
                // Flag 2 is Paint.FILTER_BITMAP_FLAG, so the downscale is filtered.
                paint.setFlags(2);
                canvas1.drawBitmap(temp, 0.0F, 0.0F, paint);
                Bitmap blurred = ImageUtils.blurBitmap(MiApp.instance, scaledBitmap);
                String cachePath = ChatConfig.cachePath;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

                File file = new File(cachePath);
                // Parent folders are created first so the FileOutputStream can open the file.
                file.getParentFile().mkdirs();
                try {
                    blurred.compress(format, 80, new FileOutputStream(file));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                blurred.recycle();
            } catch (OutOfMemoryError v) {
                // An OutOfMemoryError is passed on to the app as low memory rather than thrown.
                MiApp.instance.onLowMemory();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            // Reached after any caught failure as well, so the source is recycled either way and
            // must not be drawn afterwards.
            temp.recycle();
        }
    }
}
