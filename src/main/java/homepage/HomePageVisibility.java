/*
 * Broadcasts a shown or hidden signal to a static list of listeners.
 */
package homepage;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the listeners when the home page comes into view and leaves it, so timed work (the
 * friend-recommendation countdown) runs only while it is seen.
 */
public final class HomePageVisibility {
    /**
     * Static and unsynchronised; callers add and remove listeners directly.
     */
    public static final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onPageShown();

        void onPageHidden();
    }

    public static void setShown(boolean shown) {
        // Loops over a copy so a listener may add or remove itself during the call without a
        // ConcurrentModificationException.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (shown) {
                listener.onPageShown();
            } else {
                listener.onPageHidden();
            }
        }
    }
}
