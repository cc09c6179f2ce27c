/*
 * Serves as the base of an activity entry's presenters, holding the entry's state and the home
 * controller. Subclasses decide whether there is content and how it is displayed, and canShow
 * combines hasContent with the pending flag. The flags are volatile, so a write on one thread is
 * seen by reads on another. The static helpers pass cache deletion and prefetching of a URL to
 * CallNotifier.
 */
package presenter;

import android.view.ViewGroup;

import app.listeners.ViewCallback;
import download.CallNotifier;

/**
 * Shows one activity entry (EntryType) from its state: whether it has something to show, building
 * its views into a container, and the cached files it downloads.
 */
public abstract class BasePresenter<V extends ViewCallback> {

    public final EntryState state;
    public final HomeController controller;
    /** An icon or page load is under way. */
    public volatile boolean pending;
    /** The entry was put on screen (its icon or page is loading or shown). */
    public volatile boolean isShowing;
    public volatile boolean requesting;

    public BasePresenter(EntryState state, HomeController controller) {
        this.state = state;
        this.controller = controller;
    }

    public abstract boolean hasContent();

    /** Whether show would put something on screen: content to show and no icon load under way. */
    public boolean canShow() {
        return hasContent() && !pending;
    }

    /** True when back was taken by the entry's page. */
    public boolean onBackPressed() {
        return false;
    }

    public void clearTempData() {
    }

    /** Shows the entry: by default its display into the container. */
    public void show(ViewGroup parent, ViewGroup container, ViewCallback callback) {
        // display takes the container first, so show passes its two groups in swapped order. A
        // subclass overriding display therefore gets the container as its first argument.
        display(container, parent, callback);
    }

    public void display(ViewGroup container, ViewGroup parent, ViewCallback callback) {
    }

    public void markReady() {
    }

    public static void deleteCache(String url) {
        CallNotifier.getInstance().delete(url);
    }

    public static void prefetch(String url) {
        CallNotifier.startDownload(url);
    }

    /** An entry's animation or page data, loaded for display. */
    public interface LoadCallback {
        void onLoaded(Object result);

        void onError(Throwable error);
    }
}
