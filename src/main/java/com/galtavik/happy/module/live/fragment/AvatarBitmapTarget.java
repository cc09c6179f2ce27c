/*
 * Receives a loaded avatar bitmap for an AnchorVideoFragment and shows it in the locked binding's
 * avatar image. If the video has not started yet, the avatar view is then passed to
 * ViewAnimations.animateGone with true.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.ProfileBinding3;

import android.graphics.Bitmap;

import com.galtavik.happy.utility.ViewAnimations;
import target.ImageTarget;

public final class AvatarBitmapTarget extends ImageTarget<Bitmap> {

    public final AnchorVideoFragment fragment;

    public AvatarBitmapTarget(AnchorVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Bitmap o) {
        Bitmap bitmap = (Bitmap) o;

        AnchorVideoFragment fragment = this.fragment;
        ProfileBinding3 profileBinding = fragment.lockedBinding;
        // When lockedBinding is null the bitmap is dropped and nothing else happens.
        if (profileBinding == null) {
            return;
        }
        profileBinding.avatarImage.setImageBitmap(bitmap);
        // The bitmap is set before this check, so the avatar holds it whether or not the video has
        // started.
        if (!fragment.videoStarted) {
            ViewAnimations.animateGone(fragment.lockedBinding.avatarImage, true);
        }
    }
}
