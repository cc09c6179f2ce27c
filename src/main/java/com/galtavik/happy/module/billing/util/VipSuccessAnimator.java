/*
 * Plays the VIP subscription success animation from an animated WebP asset in an ImageView. The
 * first call decodes the asset, installs the drawable on the given view and keeps an
 * AnimationHolder. Later calls only restart that holder.
 */
package com.galtavik.happy.module.billing.util;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import com.facebook.login.n_2;

import java.io.IOException;
import java.io.InputStream;

import animation.AnimationHolder;
import app.media.animated.AnimatedFileLoader;

public final class VipSuccessAnimator extends AnimatedFileLoader {
    public AnimationHolder animationController;

    public String assetName = "vip_subscribe_success.webp";

    public VipSuccessAnimator() {
        super(null, null);
    }

    @Override
    public void loadInto(ImageView imageView) {
        try {
            // Decoding happens once. Later calls do not set a drawable on the view passed in, so
            // the animation stays on the first view.
            if (animationController == null) {
                InputStream inputStream = imageView.getContext().getAssets().open(assetName);
                FrameSequence frameSequence = FrameSequence.decodeStream(inputStream);
                FrameSequenceDrawable animationDrawable = new FrameSequenceDrawable(frameSequence);
                imageView.setImageDrawable(animationDrawable);
                animationController = new AnimationHolder(animationDrawable, frameSequence);
                animationDrawable.p = 100;
                animationController.listener = new n_2(this, 16);
            }
            animationController.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
