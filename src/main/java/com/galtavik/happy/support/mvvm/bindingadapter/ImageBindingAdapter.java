/*
 * Static Glide helpers for binding layouts. Each call starts a request tied to the view's
 * lifecycle through Glide.with(view) and loads into that view. The helpers differ only in crop,
 * placeholder and size. Received pictures that are not yet clear are loaded at a tiny size, so the
 * view enlarges them and they look blurred.
 */
package com.galtavik.happy.support.mvvm.bindingadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galtavik.happy.R;

/**
 * Binding adapters for the app's pictures: avatars and gift icons in circles, category icons,
 * and the pictures of chat messages, loaded with Glide.
 */
public final class ImageBindingAdapter {
    /** The side, in pixels, a picture that must not be seen yet is loaded at before it is stretched. */
    private static final int BLURRED_SIDE = 24;

    private ImageBindingAdapter() {
    }

    /**
     * Avatars, gift icons and conversation icons are all cropped to a circle; the category icon
     * below is shown uncropped.
     */
    public static void loadCircleImage(ImageView view, String url) {
        Glide.with(view).load(url).circleCrop().into(view);
    }

    public static void loadGiftCircleImage(ImageView view, String url) {
        Glide.with(view).load(url).circleCrop().into(view);
    }

    public static void loadConversationIcon(ImageView view, String url) {
        Glide.with(view).load(url).circleCrop().into(view);
    }

    public static void loadCategoryIcon(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** An emoji category's icon, given by its name or address; an empty one shows nothing. */
    public static void loadEmojiCategoryIcon(ImageView view, String name) {
        Glide.with(view).load(name).into(view);
    }

    /** The drawable a received picture shows until it has loaded. */
    public static int getReceiverPicturePlaceHolder() {
        return R.drawable.chat_picture_placeholder;
    }

    /**
     * A received picture: shown as it is when clear, else loaded so small that it shows only
     * blurred, until the user may see it.
     */
    public static void receiverPicture(ImageView view, String url, boolean clear) {
        if (clear) {
            // Both branches share the placeholder; only the size override differs.
            Glide.with(view).load(url).placeholder(getReceiverPicturePlaceHolder()).into(view);
        } else {
            Glide.with(view).load(url).placeholder(getReceiverPicturePlaceHolder())
                    .override(BLURRED_SIDE, BLURRED_SIDE).into(view);
        }
    }

    /** A picture the user sent, from its local path or address. */
    public static void sendPicture(ImageView view, String path) {
        // Uses the same placeholder as received pictures.
        Glide.with(view).load(path).placeholder(getReceiverPicturePlaceHolder()).into(view);
    }

    public static void setImageViewResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
