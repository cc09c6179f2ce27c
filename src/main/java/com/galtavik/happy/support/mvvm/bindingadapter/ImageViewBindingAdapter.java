/*
 * Builds one Glide request from optional binding attributes and loads it into the view. Each
 * argument that is null or false leaves its step out. The steps run in a fixed order: placeholder
 * and error, size, crop, rounded corners, then listener. A circle crop takes the place of rounded
 * corners.
 */
package com.galtavik.happy.support.mvvm.bindingadapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.galtavik.happy.support.mvvm.utility.ImageSize;

/**
 * Binding adapters that put an image into an ImageView, loaded with Glide.
 */
public final class ImageViewBindingAdapter {
    private ImageViewBindingAdapter() {
    }

    /**
     * Loads url into view, showing placeholder meanwhile and error on failure, at no less than
     * size. circleCrop, cornerRadius (pixels), centerCrop and listener apply where not null.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, ImageSize size,
            Boolean circleCrop, Integer cornerRadius, Boolean centerCrop, RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder)
                .error(error != null ? error : placeholder);
        if (size != null) {
            // Requests exactly size.width by size.height, which overrides the view's own measured
            // size.
            request = request.override(size.width, size.height);
        }
        // Boolean.TRUE.equals treats null the same as false.
        if (Boolean.TRUE.equals(centerCrop)) {
            request = request.centerCrop();
        }
        if (Boolean.TRUE.equals(circleCrop)) {
            request = request.circleCrop();
        } else if (cornerRadius != null && cornerRadius > 0) {
            // transform replaces the earlier centerCrop, so CenterCrop is passed again, ahead of
            // RoundedCorners, so the picture is cropped first and then rounded.
            request = Boolean.TRUE.equals(centerCrop)
                    ? request.transform(new CenterCrop(), new RoundedCorners(cornerRadius))
                    : request.transform(new RoundedCorners(cornerRadius));
        }
        if (listener != null) {
            request = request.listener(listener);
        }
        request.into(view);
    }

    /** Shows a drawable resource; 0 shows nothing. */
    public static void setIamge(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
