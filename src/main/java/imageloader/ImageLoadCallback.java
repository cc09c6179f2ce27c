/*
 * Narrows Glide's RequestListener to two single-argument methods, with default methods that adapt
 * both full callbacks.
 */
package imageloader;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener told only the loaded picture or the failure; the picture still goes
 * into the request's target.
 */
public interface ImageLoadCallback<T> extends RequestListener<T> {

    void onResourceReady(T resource);

    void onLoadFailed(GlideException e);

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        // false tells Glide the event is not consumed, so it still delivers the picture to the
        // target.
        return false;
    }

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onLoadFailed(e);
        // Likewise lets the target's own failure handling run; e may be null.
        return false;
    }
}
