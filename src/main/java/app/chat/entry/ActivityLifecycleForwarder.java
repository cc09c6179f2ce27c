/*
 * Relays activity lifecycle events from the whole application to one BaseWebPage, passing on only
 * resume, pause and destroy. The page itself checks which activity fired the event. The page
 * registers an instance with the application when it attaches and unregisters it in release, so
 * events stop once the page is released.
 */
package app.chat.entry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * Receives events for every activity in the app, not only the one hosting the page.
     */
    public final BaseWebPage page;

    public ActivityLifecycleForwarder(BaseWebPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        page.onActivityResumed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        page.onActivityPaused(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        page.onActivityDestroyed(activity);
    }
}
