/*
 * Receives a loaded bitmap and shows it in the lucky-draw activity's pointer image.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.graphics.Bitmap;

import target.ResourceTarget;

public final class LuckDrawImageTarget extends ResourceTarget<Bitmap> {

    final MiLuckDrawActivity activity;

    public LuckDrawImageTarget(MiLuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource) {
        Bitmap bitmap = (Bitmap) resource;
        // The load can finish after the activity has closed, so the bitmap is dropped then rather
        // than set on a torn-down binding.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.binding.pointerImage.setImageBitmap(bitmap);
        }
    }
}
