/*
 * Receives the icon URL emitted by the chain in DetailGiftsView and loads it into the ImageView
 * given at construction; values must be Strings.
 */
package com.galtavik.happy.ui.widgets;

import android.widget.ImageView;

import io.reactivex.functions.Consumer;
import image.ImageLoader;

public final class GiftImageConsumer implements Consumer {
    final public ImageView view;

    public GiftImageConsumer(ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public void accept(Object url) throws Exception {
        ImageLoader.loadImage(view, (String) url);
    }
}
