/*
 * Image-load target that adds each loaded bitmap to a list shared by a batch of loads and
 * decrements a shared count; whichever load brings the count to zero passes the list to the
 * completion consumer.
 */
package com.galtavik.happy.module.live.present;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import callbacks.ValueCallback;

import io.reactivex.functions.Consumer;
import target.ImageTarget;

import java.util.ArrayList;
import java.util.List;

public final class BitmapCollector extends ImageTarget<Bitmap> {
    /**
     * A one-element array, so every target in the batch decrements the same count; it must start
     * at the number of loads in the batch.
     */
    public final int[] pending;
    public final Consumer onComplete;
    public final List bitmaps;

    public BitmapCollector(int[] iArr, ValueCallback valueCallback, ArrayList list, String name) {
        this.pending = iArr;
        this.onComplete = valueCallback;
        this.bitmaps = list;
    }

    /**
     * A cleared load counts as done but adds nothing, so the list may hold fewer bitmaps than
     * there were loads.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        int[] iArr = this.pending;
        int i = iArr[0] - 1;
        iArr[0] = i;
        if (i == 0) {
            try {
                this.onComplete.accept(this.bitmaps);
            } catch (Exception e) {
                // Failures thrown by the completion consumer are only printed, never rethrown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Thread.currentThread().getName();
        this.bitmaps.add(bitmap);
        int[] iArr = this.pending;
        int i = iArr[0] - 1;
        iArr[0] = i;
        if (i == 0) {
            try {
                this.onComplete.accept(this.bitmaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
