package app.tasks;

import com.galtavik.happy.model.DeviceInfoCache;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * A lambda group of the app: work run off the main thread, picked by the id its caller gives.
 */
public final class BackgroundTask implements CompletableOnSubscribe {
    public final int id;

    public BackgroundTask(int id) {
        this.id = id;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        switch (id) {
            case 12:
                // BillingManager: the store currency changed, so the device info sent with every
                // request is rebuilt to carry it.
                DeviceInfoCache.get().refresh();
                emitter.onComplete();
                break;
            default:
                throw new IllegalStateException("BackgroundTask " + id);
        }
    }
}
