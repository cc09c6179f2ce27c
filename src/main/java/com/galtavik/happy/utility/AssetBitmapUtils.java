/*
 * Two independent static helpers. One reads the bi_default.json asset into a single string. The
 * other draws a bitmap onto a fixed-size canvas, adds a timestamp and an optional prefix line, and
 * writes the result as a WEBP file. Both catch IO failures and print the stack trace: the reader
 * then returns null, and the writer returns normally with no result to check.
 */
package com.galtavik.happy.utility;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class AssetBitmapUtils {

    /**
     * Lines are appended without their separators, so a multi-line JSON asset comes back joined on
     * one line. Returns null if the asset cannot be opened or read; the reader is closed in every
     * case where it was created.
     */
    public static String readDefaultJson(MiApp context) {
        BufferedReader reader = null;
        try {
            AssetManager assetManager = context.getAssets();
            // Decodes as UTF-8 explicitly rather than with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(assetManager.open("bi_default.json"), "UTF-8"));

            String mLine;
            StringBuilder builder = new StringBuilder();
            while ((mLine = reader.readLine()) != null) {
                builder.append(mLine);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes ownership of originBitmap and recycles it after drawing, so callers must not use it
     * afterwards. The output is always 480x640 RGB_565 and the source is drawn at its own size
     * from the top-left corner, so a 720x1280 source is cropped to its top-left 480x640 region.
     */
    public static void saveBitmapWithTimestamp(String savePath, Bitmap originBitmap, int quality, String prefix) {
        final int width = 480;
        final int height = 640;
        Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(outputBitmap);

        // draw origin image.
        canvas.drawBitmap(originBitmap, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        paint.setTextSize(20f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.RED);
        // date, shifted by 5.5 hours
        long timeInMills = System.currentTimeMillis() + (long) 1.98E07F;
        DateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
        try {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        final Date date = new Date(timeInMills);
        // The timestamp baseline is at y=600, 40 px above the bottom of the 640 px canvas; the
        // prefix below sits at y=40 near the top, both 30 px from the left edge.
        canvas.drawText(format.format(date), 30f, 600f, paint);
        // prefix
        if (!TextUtils.isEmpty(prefix)) {
            canvas.drawText(prefix, 30f, 40f, paint);
        }
        canvas.save();
        canvas.restore();

        // recycle bitmap.
        if (originBitmap != null && !originBitmap.isRecycled()) {
            originBitmap.recycle();
        }

        Bitmap.CompressFormat format_0 = Bitmap.CompressFormat.WEBP;

        final File file = new File(savePath);
        File dir = file.getParentFile();
        // Creates any missing parent directories so that opening the output stream does not fail
        // on a fresh path.
        dir.mkdirs();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // quality is passed straight to compress, which expects a value from 0 to 100.
            outputBitmap.compress(format_0, quality, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed before the output bitmap is recycled, and closeQuietly accepts
            // the null left when opening failed.
            IoUtils.closeQuietly(outputStream);
            // recycle bitmap.
            if (outputBitmap != null && !outputBitmap.isRecycled()) {
                outputBitmap.recycle();
            }
        }
    }
}
