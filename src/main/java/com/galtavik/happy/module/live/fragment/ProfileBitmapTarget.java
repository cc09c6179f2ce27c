/*
 * Receives a cover bitmap for an AnchorVideoFragment and puts it in the player binding's cover
 * image, but only when the fragment's videoInfo has a non-empty b. If the video has not started
 * yet, the cover view is then passed to ViewAnimations.animateGone with true.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.VideoPlayerBinding;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.galtavik.happy.utility.ViewAnimations;
import target.ImageTarget;

public final class ProfileBitmapTarget extends ImageTarget<Bitmap> {
    public final AnchorVideoFragment fragment;

    public ProfileBitmapTarget(AnchorVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Bitmap o) {
        Bitmap bitmap = (Bitmap) o;

        AnchorVideoFragment fragment = this.fragment;
        // TextUtils.isEmpty covers both null and empty, and either one drops the bitmap; binding
        // is cast without a null check, so it must be set when this runs.
        if (TextUtils.isEmpty(fragment.videoPresent.videoInfo.b)) {
            return;
        }
        ((VideoPlayerBinding) fragment.binding).coverImage.setImageBitmap(bitmap);
        if (!fragment.videoStarted) {
            ViewAnimations.animateGone(((VideoPlayerBinding) fragment.binding).coverImage, true);
        }
    }
}
