/*
 * Only a holder for the LoadTarget interface; the private constructor prevents instances.
 */
package imagerequest;

import android.widget.ImageView;

/** Loading an animated picture into a view. */
public final class AnimatedImageRequest {

    /** Puts its animated picture into the view (a file, an asset). */
    public interface LoadTarget {
        void loadInto(ImageView imageView);
    }

    private AnimatedImageRequest() {
    }
}
