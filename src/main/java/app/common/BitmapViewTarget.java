/*
 * Shows a loaded bitmap in an ImageView with the shared fade-in.
 */
package app.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import target.ResourceTarget;

public final class BitmapViewTarget extends ResourceTarget<Bitmap> {

    public final ImageView imageView;

    /**
     * The activity argument is not stored; only the view is kept.
     */
    public BitmapViewTarget(@NonNull FragmentActivity activity, @NonNull ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(@Nullable final Bitmap bitmap) {
        // No placeholder is passed, so a null bitmap clears the image and fades it to half
        // opacity.
        AppHelper.showBitmapWithFade(imageView, null, bitmap);
    }
}
