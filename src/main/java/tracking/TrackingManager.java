package tracking;

import androidx.lifecycle.MutableLiveData;

/**
 * Tells the screens that track the signed-in account's user lists when to reload them: refresh()
 * after a block or unblock (a blocked user must drop out), flush() after a new sign-in (what was
 * shown for the previous account goes). The value is a change count; observers reload on each.
 */
public final class TrackingManager extends MutableLiveData<Integer> {
    private static TrackingManager instance;
    private int changes;
    /** Set by flush(): the lists belong to a new account and are reloaded from the start. */
    public volatile boolean accountChanged;

    public static synchronized TrackingManager getInstance() {
        if (instance == null) {
            instance = new TrackingManager();
        }
        return instance;
    }

    public synchronized void refresh() {
        postValue(++changes);
    }

    public synchronized void flush() {
        accountChanged = true;
        postValue(++changes);
    }
}
